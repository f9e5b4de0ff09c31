package com.meldatra.tmyl.view.activity.message;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Message list shown floating over a room; its presence on the stack tells other screens a room
 * chat is open.
 */
public class FloatMessageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_float_message);
    }
}
