package com.meldatra.tmyl.view.widget.dating;

import android.content.Context;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.h_2;
import com.opensource.svgaplayer.j;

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
            arN();
        }
        setVideoItem(null);
        new h_2(getContext()).a(path, new h_2.d_2() {
            @Override
            public void b(j videoItem) {
                setVideoItem(videoItem);
                V(0, true);
            }

            @Override
            public void onError() {
            }
        });
    }
}
