package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Bank-card binding screen that the pay dialog opens with the "payEntry" and "pId" extras.
 */
public class BindBankCardPayActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_bind_bank_card_pay);
    }
}
