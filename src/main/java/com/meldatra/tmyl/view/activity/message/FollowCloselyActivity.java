package com.meldatra.tmyl.view.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Close-contacts screen; "isFloat" tells it whether the floating message screen is open.
 */
public class FollowCloselyActivity extends BaseActivity {

    public static void start(Context context, boolean isFloat) {
        Intent intent = new Intent(context, FollowCloselyActivity.class);
        intent.putExtra("isFloat", isFloat);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_follow_closely);
    }
}
