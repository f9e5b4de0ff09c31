// Stand-in for the Luban image compressor: the compress listener OnCompressListener.
package top.zibin.luban;

public interface OnCompressListener {
    void onComplete(d_2 result);
}
