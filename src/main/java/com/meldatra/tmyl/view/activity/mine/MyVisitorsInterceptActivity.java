/*
 * Shows the visitor-intercept layout with one button, whose tap hands off to
 * HybridNavigator.openBuySVip with this activity. The screen overrides no presenter and loads no
 * data.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.hybrid.HybridNavigator;

/**
 * Visitor screen for users who may not see the visitor list (not female and not SVIP): says that
 * SVIPs see it, and its button opens the SVIP purchase.
 */
public class MyVisitorsInterceptActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MyVisitorsInterceptActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_visitors_intercept;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_my_visitors_intercept);
        // The lambda captures this activity, so the purchase screen opens with it as the context.
        findViewById(R.id.visitors_intercept_open).setOnClickListener(v -> HybridNavigator.openBuySVip(this));
    }
}
