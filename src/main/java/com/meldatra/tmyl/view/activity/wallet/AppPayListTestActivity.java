package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Payment test screen that the settings page opens with the pay list under "data" and its request
 * under "payRequest".
 */
public class AppPayListTestActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_app_pay_list_test);
    }
}
