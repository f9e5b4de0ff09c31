package com.meldatra.tmyl.wxapi;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * The screen that the UnionPay plugin returns to after a payment ("dest_classname").
 */
public class PluginPayEntryActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_plugin_pay);
    }
}
