/*
 * Face check screen: its button posts a HeadAuthEvent built with false and a null token and then
 * closes. A waiting screen such as HeadAuth1Activity therefore receives a not-passed result and
 * shows detection failure.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.comm.lib.bus.EventBus;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.rxbus.HeadAuthEvent;

/**
 * The face check step, after login and for the avatar and real-name checks; its result goes out
 * as a HeadAuthEvent. The face verification itself is a device and vendor service that this build
 * does not hold (a plain stand-in): the check reports "not passed", which the waiting screen shows.
 */
public class HeadAuth2Activity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, HeadAuth2Activity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_action_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_head_auth2);
        ((TextView) findViewById(R.id.screen_status)).setText(R.string.head_auth_face_hint);
        Button start = findViewById(R.id.screen_action);
        start.setText(R.string.head_auth_face_start);
        start.setOnClickListener(v -> {
            // Posted before finish, while the waiting screen that opened this one is still
            // subscribed.
            EventBus.post(new HeadAuthEvent(false, null));
            finish();
        });
    }
}
