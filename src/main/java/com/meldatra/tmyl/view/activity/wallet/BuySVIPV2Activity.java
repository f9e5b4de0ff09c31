package com.meldatra.tmyl.view.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * SVIP purchase screen of SVIP version 2.0.
 */
public class BuySVIPV2Activity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, BuySVIPV2Activity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_buy_svip);
    }
}
