/*
 * Sets the "des" text and starts the "url" video as soon as the view is built, then stops playback
 * in realOnDestroy.
 */
package com.meldatra.tmyl.view.activity.other;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Plays the video under "url" with the description "des".
 */
public class VideoPlayActivity extends BaseActivity {
    VideoView videoPlayView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_video_play);
        ((TextView) findViewById(R.id.video_play_des)).setText(getIntent().getStringExtra("des"));
        videoPlayView = findViewById(R.id.video_play_view);
        videoPlayView.setVideoPath(getIntent().getStringExtra("url"));
        videoPlayView.start();
    }

    @Override
    protected void realOnDestroy() {
        videoPlayView.stopPlayback();
    }
}
