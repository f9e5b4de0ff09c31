/*
 * Inflates the live video layout into this FrameLayout and exposes its texture view for a player
 * to render onto. Every constructor runs initView, so the background setter and getter have their
 * views once construction ends. release() frees the surface and drops the reference.
 */
package com.meldatra.tmyl.view.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;
import com.meldatra.tmyl.R;

public class LivelVideo extends FrameLayout {
    private AdvanceTextureView textureView;
    private FrameLayout liveLayout;

    public LivelVideo(Context context) {
        super(context);
        initView(context);
    }

    public LivelVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LivelVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout here, so the returned view is this
        // FrameLayout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.video_layout_live, this);
        liveLayout = view.findViewById(R.id.video_live_fl);
        textureView = view.findViewById(R.id.video_live_textureview);
    }

    public void setLiveVideoBackGround(int drawableRes) {
        liveLayout.setBackgroundResource(drawableRes);
    }

    /**
     * Returns null after release().
     */
    public AdvanceTextureView getTextureView() {
        return textureView;
    }

    /**
     * A second call does nothing, because the field is already null after the first.
     */
    public void release() {
        if (null != textureView) {
            textureView.releaseSurface();
            textureView = null;
        }
    }
}
