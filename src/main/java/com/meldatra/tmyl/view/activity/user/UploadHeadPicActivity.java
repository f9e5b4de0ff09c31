package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Avatar upload screen; "isFromRegister" and "code" tell it where it was opened from.
 */
public class UploadHeadPicActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_upload_head_pic);
    }
}
