package com.meldatra.tmyl.view.activity.family;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * The chat square screen that RongCloud routes square conversations to; the conversation fragment
 * sets its title.
 */
public class ChatSquareActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_chat_square);
    }
}
