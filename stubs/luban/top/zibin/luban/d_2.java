// Stand-in for the Luban image compressor: the result under its shrunk name top.zibin.luban.d_2, the paths
// of the compressed images in the order they were loaded.
package top.zibin.luban;

import java.util.List;

public class d_2 {
    public final List<String> ers;

    d_2(List<String> ers) {
        this.ers = ers;
    }
}
