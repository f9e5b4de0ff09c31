// Stand-in for the SVGA player: SVGAImageView. It plays nothing; it keeps the entity, the frame it
// was stepped to and whether it is playing.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGAVideoEntity videoItem;
    private int frame;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void stepToFrame(int frame, boolean andPlay) {
        this.frame = frame;
        this.animating = andPlay && videoItem != null;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void stopAnimation() {
        animating = false;
    }
}
