package com.meldatra.tmyl.view.activity.call.rongcloud;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * RongCloud single call screen, closed when a call ends.
 */
public class SSingleCallActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_single_call);
    }
}
