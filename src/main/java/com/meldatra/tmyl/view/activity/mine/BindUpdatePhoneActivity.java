package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Screen that changes the bound phone number.
 */
public class BindUpdatePhoneActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_bind_update_phone);
    }
}
