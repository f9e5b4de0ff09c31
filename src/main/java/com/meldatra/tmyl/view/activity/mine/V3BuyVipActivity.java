package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;

/**
 * Party VIP purchase screen for a pay entry.
 */
public class V3BuyVipActivity extends BaseActivity {

    public static void start(Context context, PayEntry payEntry) {
        Intent intent = new Intent(context, V3BuyVipActivity.class);
        intent.putExtra("pay_entity", payEntry);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_buy_vip);
    }
}
