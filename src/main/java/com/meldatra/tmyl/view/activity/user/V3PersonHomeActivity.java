package com.meldatra.tmyl.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * The default person home, for the user under "id"; "isMine" marks the user's own page and
 * "userType" is what the caller passes (the list position or -1). The UI-version variants open
 * themselves through start(Context, Class, ...).
 */
public class V3PersonHomeActivity extends BaseActivity {

    public static void start(Context context, boolean isMine, String id, int userType) {
        start(context, V3PersonHomeActivity.class, isMine, id, userType);
    }

    protected static void start(Context context, Class<? extends V3PersonHomeActivity> cls, boolean isMine, String id, int userType) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("isMine", isMine);
        intent.putExtra("id", id);
        intent.putExtra("userType", userType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_person_home);
    }
}
