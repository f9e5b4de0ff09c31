package com.meldatra.tmyl.view.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Teenager mode screen; "modeState" says whether the mode is on.
 */
public class TeenagerModeActivity extends BaseActivity {

    public static void start(Context context, boolean modeState) {
        Intent intent = new Intent(context, TeenagerModeActivity.class);
        intent.putExtra("modeState", modeState);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_teenager_mode);
    }
}
