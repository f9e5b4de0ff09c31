package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Chat-topic picker that the profile screen opens for result (code 7) with the current "tags"; a
 * choice returns the chosen indexes under "tags".
 */
public class ChooseLableActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_choose_lable);
    }
}
