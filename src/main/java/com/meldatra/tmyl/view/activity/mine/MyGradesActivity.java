package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Party level screen; "isMine" as the caller passes it.
 */
public class MyGradesActivity extends BaseActivity {

    public static void start(Context context, boolean isMine) {
        Intent intent = new Intent(context, MyGradesActivity.class);
        intent.putExtra("isMine", isMine);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_my_grades);
    }
}
