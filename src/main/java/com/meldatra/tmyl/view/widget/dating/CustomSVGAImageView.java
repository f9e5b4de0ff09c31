/*
 * Replaces whatever animation the view holds with one that SVGAParser decodes asynchronously from
 * an asset name.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.content.Context;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * An SVGA view that parses and plays the animation it is given by name.
 */
public class CustomSVGAImageView extends SVGAImageView {

    public CustomSVGAImageView(Context context) {
        super(context);
    }

    public CustomSVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A running animation is stopped first; one that fails to parse leaves the view empty.
     */
    public void load(String path) {
        if (isAnimating()) {
            stopAnimation();
        }
        // Clearing the item first keeps the old animation from showing while the new one is
        // parsed.
        setVideoItem(null);
        new SVGAParser(getContext()).decodeFromAssets(path, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                setVideoItem(videoItem);
                // Shows the first frame and, because of true, plays from there.
                stepToFrame(0, true);
            }

            @Override
            public void onError() {
            }
        });
    }
}
