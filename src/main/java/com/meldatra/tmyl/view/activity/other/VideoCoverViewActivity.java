/*
 * Queries the server for the video cover once data loads and plays it in the VideoView. The
 * description text doubles as the status line, showing the error message, the empty text, or
 * nothing once playback starts.
 */
package com.meldatra.tmyl.view.activity.other;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.FindVideoCoverRequest;
import com.meldatra.tmyl.bean.response.FindVideoCoverResponse;
import com.meldatra.tmyl.comm.helper.SapiProvider;

/**
 * Video cover preview, opened from the recommend page: plays the video cover the server gives
 * (userCenter/v1/queryVideoCover).
 */
public class VideoCoverViewActivity extends BaseActivity {
    VideoView videoPlayView;
    TextView videoPlayDes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_video_cover_view);
        videoPlayView = findViewById(R.id.video_play_view);
        videoPlayDes = findViewById(R.id.video_play_des);
    }

    @Override
    public void initData() {
        SapiProvider.getSapi().queryVideoCover(new FindVideoCoverRequest())
                .compose(LifecycleTransformer.<FindVideoCoverResponse>bind(this))
                .subscribe(this::show, e -> videoPlayDes.setText(e.getMessage()));
    }

    private void show(FindVideoCoverResponse response) {
        // With no cover, the player is left untouched and the empty-state text is shown.
        if (response.getVideoCover() == null) {
            videoPlayDes.setText(R.string.screen_status_empty);
            return;
        }
        videoPlayDes.setText(null);
        // The cover's key is used directly as the path for the player.
        videoPlayView.setVideoPath(response.getVideoCover().getKey());
        videoPlayView.start();
    }

    @Override
    protected void realOnDestroy() {
        // Stops playback when the screen is destroyed so the player does not keep running.
        videoPlayView.stopPlayback();
    }
}
