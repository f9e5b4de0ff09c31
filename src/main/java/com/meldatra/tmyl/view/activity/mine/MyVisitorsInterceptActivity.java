package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Visitor screen for users who may not see the visitor list (not female and not SVIP).
 */
public class MyVisitorsInterceptActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MyVisitorsInterceptActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_my_visitors_intercept);
    }
}
