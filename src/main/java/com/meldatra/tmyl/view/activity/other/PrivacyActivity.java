package com.meldatra.tmyl.view.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Privacy;

/**
 * Shows the privacy policy or the registration agreement, as "privacy" says.
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Context context, Privacy privacy) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("privacy", privacy);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_privacy);
    }
}
