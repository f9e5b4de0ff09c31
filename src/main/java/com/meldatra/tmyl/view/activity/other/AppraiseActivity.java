package com.meldatra.tmyl.view.activity.other;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Appraisal screen; listed among the login and room screens in ActivityRegistry.
 */
public class AppraiseActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_appraise);
    }
}
