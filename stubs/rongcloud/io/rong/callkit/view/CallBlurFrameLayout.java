// Stand-in for RongCloud CallKit's CallBlurFrameLayout: a frame around a call's video view. No video
// arrives here, so refreshing the camera state only redraws the frame.
package io.rong.callkit.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class CallBlurFrameLayout extends FrameLayout {
    private final boolean local;
    private final boolean small;

    public CallBlurFrameLayout(Context context, View videoView, boolean local, boolean small) {
        super(context);
        this.local = local;
        this.small = small;
        addView(videoView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void updateCameraEnable() {
        invalidate();
    }
}
