// Stand-in for the SVGA player: SVGAParser. It parses nothing: a request
// for an asset that exists is answered on the main thread with an empty entity, else with onError.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {
    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public void decodeFromAssets(final String assetName, final ParseCompletion callback) {
        boolean found;
        // The asset is only opened, on the calling thread, to see that it exists; the real parser
        // decodes it in the background.
        try (InputStream ignored = context.getAssets().open(assetName)) {
            found = true;
        } catch (IOException e) {
            found = false;
        }
        final boolean exists = found;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (exists) {
                callback.onComplete(new SVGAVideoEntity(assetName));
            } else {
                callback.onError();
            }
        });
    }
}
