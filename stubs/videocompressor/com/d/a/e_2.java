// Stand-in for the video compressor builder under its shrunk name com.d.a.e_2 (the library is not
// served): it compresses nothing; start copies the input file unchanged to the output path and
// reports full progress, so the caller's flow goes on with the output file.
package com.d.a;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class e_2 {
    private String input;
    private String output;
    private a listener;

    /** progress callback, percent from 0 to 100 */
    public interface a {
        void onProgress(float percent);
    }

    private e_2() {
    }

    /** with */
    public static e_2 dm(Context context) {
        return new e_2();
    }

    /** input path */
    public e_2 hH(String path) {
        this.input = path;
        return this;
    }

    /** output path */
    public e_2 hI(String path) {
        this.output = path;
        return this;
    }

    /** bitrate; unused, nothing is re-encoded */
    public e_2 sK(int bitrate) {
        return this;
    }

    /** progress listener */
    public e_2 a(a listener) {
        this.listener = listener;
        return this;
    }

    /** process: runs on the calling thread and returns when the output is written */
    public void aoD() throws Exception {
        try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(output)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        if (listener != null) {
            listener.onProgress(100f);
        }
    }
}
