/*
 * Loads the "url" image into a PhotoView and, only when "isDelEnable" is true, adds a right button
 * that reports a deletion back to the caller.
 */
package com.meldatra.tmyl.view.activity.other;

import android.content.Intent;
import android.os.Bundle;

import com.comm.lib.view.base.BaseActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoadUtils;

/**
 * Photo viewer opened with "url", "picIndex", "isLocalPhoto" and "isDelEnable": shows the photo,
 * zoomable; where deleting is allowed, a delete returns "picIndex" (code 3).
 */
public class PhotoViewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_photo_view);
        ImageLoadUtils.loadImage(getIntent().getStringExtra("url"), (PhotoView) findViewById(R.id.photo_view));
        if (getIntent().getBooleanExtra("isDelEnable", false)) {
            setRightButton(getString(R.string.photo_view_delete), v -> {
                // The deletion itself is left to the caller: the screen only returns RESULT_OK
                // with the index it was opened with, 0 when "picIndex" was absent, and closes.
                setResult(RESULT_OK, new Intent().putExtra("picIndex", getIntent().getIntExtra("picIndex", 0)));
                finish();
            });
        }
    }
}
