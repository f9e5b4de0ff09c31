// Stand-in for the SVGA player: SVGAParser under its shrunk name h_2. It parses nothing: a request
// for an asset that exists is answered on the main thread with an empty entity, else with onError.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

public class h_2 {
    private final Context context;

    public h_2(Context context) {
        this.context = context;
    }

    /** ParseCompletion */
    public interface d_2 {
        void b(j videoItem);

        void onError();
    }

    /** decodeFromAssets */
    public void a(final String assetName, final d_2 callback) {
        boolean found;
        try (InputStream ignored = context.getAssets().open(assetName)) {
            found = true;
        } catch (IOException e) {
            found = false;
        }
        final boolean exists = found;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (exists) {
                callback.b(new j(assetName));
            } else {
                callback.onError();
            }
        });
    }
}
