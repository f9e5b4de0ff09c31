/*
 * Hosts the moments fragment from HybridNavigator in a plain frame container with the action bar
 * hidden. The activity keeps no state of its own; the fragment supplies the whole screen.
 */
package com.meldatra.tmyl.view.activity.moment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.hybrid.HybridNavigator;

/**
 * Moments screen opened from the recommend page: the moments page of the UI version, standing alone
 * (its own back arrow closes it).
 */
public class MomentActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MomentActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_framelayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        hideActionBar();
        // Replace rather than add means that a recreated activity puts a fresh fragment over any
        // restored one instead of stacking a second.
        getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_content, HybridNavigator.createMomentFragment()).commit();
    }
}
