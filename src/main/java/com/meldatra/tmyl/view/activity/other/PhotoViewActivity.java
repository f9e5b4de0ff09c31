package com.meldatra.tmyl.view.activity.other;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Photo viewer opened with "url", "picIndex", "isLocalPhoto" and "isDelEnable"; a delete returns
 * "picIndex" (code 3).
 */
public class PhotoViewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_photo_view);
    }
}
