package com.meldatra.tmyl.view.activity.call.agora;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;

/**
 * One-to-one Agora call screen; CallManager opens it, and the call float window reopens it with
 * fromFloat true.
 */
public class AgoraCallActivity extends BaseActivity {

    public static void start(Context context, String targetId, CallType callType, String callId, boolean caller, boolean fromFloat, CallSource callSource, String token) {
        Intent intent = new Intent(context, AgoraCallActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("callType", callType);
        intent.putExtra("callId", callId);
        intent.putExtra("caller", caller);
        intent.putExtra("fromFloat", fromFloat);
        intent.putExtra("callSource", callSource);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_agora_call);
    }

    /**
     * The float window's name for start.
     */
    public static void a(Context context, String targetId, CallType callType, String callId, boolean caller, boolean fromFloat, CallSource callSource, String token) {
        start(context, targetId, callType, callId, caller, fromFloat, callSource, token);
    }
}
