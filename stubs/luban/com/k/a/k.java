// Stand-in for the Luban image compressor: the compress listener under its shrunk name com.k.a.k.
package com.k.a;

public interface k {
    void onComplete(d_2 result);
}
