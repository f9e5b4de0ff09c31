package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Coin exchange screen, opened from the mine page.
 */
public class ExchangeCoinActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_exchange_coin);
    }
}
