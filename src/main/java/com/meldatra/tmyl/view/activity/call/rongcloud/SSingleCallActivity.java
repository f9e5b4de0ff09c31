/*
 * Shows a RongCloud one-to-one call that is already in progress and follows it until it ends.
 * initView reads the current session from RongCallClient, fills in the peer and the controls, and
 * starts a one-second ticker that redraws the state line. A HangUpEvent on the bus with the same
 * call id marks the call ended and closes the screen. The session field is set once in initView
 * and then read by both the ticker and the hang-up handler; realOnDestroy stops the ticker and the
 * bus subscription.
 */
package com.meldatra.tmyl.view.activity.call.rongcloud;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.comm.lib.bus.EventBus;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.rxbus.HangUpEvent;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.helper.TimerHelper;
import com.meldatra.tmyl.view.activity.call.agora.AgoraCallActivity;

import java.util.concurrent.TimeUnit;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

/**
 * RongCloud single call screen, which RongCallKit opens for the call in progress and which closes
 * when the call ends. It shows the peer and the call's state (ringing, the connected time, ended);
 * hanging up goes through RongCallClient, whose end reaches CallManager; mute and speaker switch
 * the call's audio, and in a video call the camera switch is reported through CallManager.
 */
public class SSingleCallActivity extends BaseActivity {
    private RongCallSession session;
    /**
     * Set only by onHangUp. Once true, showState shows the ended text whatever the session
     * reports.
     */
    private boolean ended;
    private final TimerHelper ticker = new TimerHelper();
    private TextView state;

    @Override
    public int getLayoutId() {
        return R.layout.activity_call;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_single_call);
        session = RongCallClient.getInstance().getCallSession();
        // With no session there is no call to show, so the screen closes before any view or
        // listener that reads the session is set up.
        if (session == null) {
            finish();
            return;
        }
        CallManager manager = CallManager.getInstance();
        AgoraCallActivity.showPeer(findViewById(R.id.call_peer_name), session.getTargetId());
        state = findViewById(R.id.call_state);
        findViewById(R.id.call_accept).setVisibility(View.GONE);
        // This only asks RongCallClient to hang up. The screen closes later, when the matching
        // HangUpEvent arrives in onHangUp.
        findViewById(R.id.call_hangup).setOnClickListener(v -> RongCallClient.getInstance().hangUpCall(session.getCallId()));
        findViewById(R.id.call_mute).setOnClickListener(v -> {
            // The button's selected state is the mute flag: selected means muted, so local audio
            // is enabled with the opposite value.
            v.setSelected(!v.isSelected());
            manager.setMute(v.isSelected());
            RongCallClient.getInstance().setEnableLocalAudio(!v.isSelected());
        });
        findViewById(R.id.call_hands_free).setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            manager.setHandFree(v.isSelected());
            RongCallClient.getInstance().setEnableSpeakerphone(v.isSelected());
        });
        View switchCamera = findViewById(R.id.call_switch_camera);
        switchCamera.setVisibility(session.getMediaType() == RongCallCommon.CallMediaType.VIDEO ? View.VISIBLE : View.GONE);
        switchCamera.setOnClickListener(v -> manager.switchCamera(v, null));
        // Drawn once now so the state line is filled before the first tick.
        showState();
        ticker.startCountdown(1, TimeUnit.SECONDS, tick -> showState());
        EventBus.subscribe(this, HangUpEvent.class, this::onHangUp);
    }

    private void showState() {
        if (ended) {
            state.setText(R.string.call_state_ended);
        } else if (session.getActiveTime() == 0) {
            state.setText(R.string.call_state_outgoing);
        } else {
            // Whole seconds since the call became active: 95 seconds shows as 01:35. Past 99
            // minutes the minutes simply take more digits, so 6000 seconds gives 100:00.
            long seconds = (System.currentTimeMillis() - session.getActiveTime()) / 1000;
            state.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        }
    }

    private void onHangUp(HangUpEvent event) {
        // Events for other calls are ignored. TextUtils.equals also treats two null ids as equal.
        if (TextUtils.equals(session.getCallId(), event.getCallId())) {
            ended = true;
            showState();
            finish();
        }
    }

    @Override
    protected void realOnDestroy() {
        ticker.cancel();
        EventBus.unsubscribe(this);
    }
}
