/*
 * Most work happens in initView. It reads the call from the intent, sets CallManager's session and
 * UI flags, wires each control to CallManager or the RTC engine, and places the engine's surfaces
 * for video. A one-second ticker redraws the state text, and a HangUpEvent with a matching callId
 * marks the call ended. realOnDestroy stops both and clears the UI flag.
 */
package com.meldatra.tmyl.view.activity.call.agora;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.comm.lib.bus.EventBus;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.request.AcceptRequest;
import com.meldatra.tmyl.bean.request.RingingRequest;
import com.meldatra.tmyl.bean.response.AcceptCallResponse;
import com.meldatra.tmyl.bean.rxbus.HangUpEvent;
import com.meldatra.tmyl.callback.AbstractRequestCallback;
import com.meldatra.tmyl.chatroom.AgoraRtcManager;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.TimerHelper;
import com.meldatra.tmyl.message.content.call.HangUpReason;
import com.meldatra.tmyl.remote.RemoteManager;

import java.util.concurrent.TimeUnit;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

/**
 * One-to-one Agora call screen; CallManager opens it, and the call float window reopens it with
 * fromFloat true. It shows the peer and the call's state (ringing, the connected time, ended), and
 * drives CallManager: the callee reports ringing and accepts, either side hangs up, mutes, turns
 * the speaker on and, in a video call, switches the camera. Leaving the screen during a call
 * leaves the call running in the float window.
 */
public class AgoraCallActivity extends BaseActivity {
    private String targetId;
    private String callId;
    private CallType callType;
    private boolean caller;
    private boolean ended;
    private final TimerHelper ticker = new TimerHelper();

    private TextView state;
    private View accept;

    /**
     * The extras travel under fixed string keys that initView reads back; the enums go in as
     * Serializable. NEW_TASK lets a non-activity context start the screen.
     */
    public static void start(Context context, String targetId, CallType callType, String callId, boolean caller, boolean fromFloat, CallSource callSource, String token) {
        Intent intent = new Intent(context, AgoraCallActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("callType", callType);
        intent.putExtra("callId", callId);
        intent.putExtra("caller", caller);
        intent.putExtra("fromFloat", fromFloat);
        intent.putExtra("callSource", callSource);
        intent.putExtra("token", token);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_call;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_agora_call);
        Intent intent = getIntent();
        targetId = intent.getStringExtra("targetId");
        callId = intent.getStringExtra("callId");
        callType = (CallType) intent.getSerializableExtra("callType");
        caller = intent.getBooleanExtra("caller", true);
        CallManager manager = CallManager.getInstance();
        manager.setCallUiShowing(true);
        // Reopened from the float window, the session is already active and ringing has already
        // been reported, so both steps are skipped.
        if (!intent.getBooleanExtra("fromFloat", false)) {
            manager.setCallSessionActive(true);
            if (!caller) {
                manager.ringing(new RingingRequest(callId), null);
            }
        }

        showPeer(findViewById(R.id.call_peer_name), targetId);
        state = findViewById(R.id.call_state);
        accept = findViewById(R.id.call_accept);
        // The button shows only for a callee whose call is not yet connected, so reopening
        // mid-call keeps it hidden.
        accept.setVisibility(caller || manager.isConnected() ? View.GONE : View.VISIBLE);
        accept.setOnClickListener(this::accept);
        // Hang-up only asks CallManager. The screen shows the call as ended only when a
        // HangUpEvent with this callId arrives.
        findViewById(R.id.call_hangup).setOnClickListener(v -> manager.hangUp(HangUpReason.HANGUP));
        View mute = findViewById(R.id.call_mute);
        // Selection mirrors CallManager's current flags, so a screen reopened mid-call shows the
        // settings already in force.
        mute.setSelected(manager.isMute());
        mute.setOnClickListener(this::toggleMute);
        View handsFree = findViewById(R.id.call_hands_free);
        handsFree.setSelected(manager.isHandFree());
        handsFree.setOnClickListener(this::toggleHandsFree);
        View switchCamera = findViewById(R.id.call_switch_camera);
        switchCamera.setVisibility(callType == CallType.VIDEO_CALL ? View.VISIBLE : View.GONE);
        switchCamera.setSelected(manager.isFrontCamera());
        switchCamera.setOnClickListener(v -> manager.switchCamera(v, null));
        if (callType == CallType.VIDEO_CALL) {
            AgoraRtcManager rtc = RoomManager.getInstance().getRtcManager();
            // Both views come from getRemoteVideoView, the local one with the current user's id
            // and true. Integer.parseInt throws NumberFormatException on a non-numeric id.
            showVideo(R.id.call_local_video, rtc.getRemoteVideoView(this, Integer.parseInt(UserSession.getInstance().getUserInfo().getId()), true));
            showVideo(R.id.call_remote_video, rtc.getRemoteVideoView(this, Integer.parseInt(targetId), false));
        }
        // Draws the state right away; the ticker then redraws it each second so the connected time
        // advances.
        showState();
        ticker.startCountdown(1, TimeUnit.SECONDS, tick -> showState());
        // Subscribed last, after state and accept are assigned, because onHangUp calls showState,
        // which uses both.
        EventBus.subscribe(this, HangUpEvent.class, this::onHangUp);
    }

    /**
     * The peer's name as the IM knows it (else the id), then as the server's card info gives it.
     */
    public static void showPeer(TextView peer, String peerId) {
        UserInfo known = RongUserInfoManager.getInstance().getUserInfo(peerId);
        // The cached IM name gives text at once, and the fetch callback replaces it with the
        // nickname when the server answers.
        peer.setText(known != null && known.getName() != null ? known.getName() : peerId);
        RemoteManager.getInstance().fetchSimpleInfo(peerId, info -> peer.setText(info.getNickname()));
    }

    private void showVideo(int containerId, SurfaceView video) {
        // A view can have only one parent, so the engine's surface is detached from its previous
        // container before addView; -1 for both sizes means MATCH_PARENT.
        if (video.getParent() != null) {
            ((ViewGroup) video.getParent()).removeView(video);
        }
        ((FrameLayout) findViewById(containerId)).addView(video, -1, -1);
    }

    private void showState() {
        // Checks run in priority order. Ended beats connected, and connected beats the caller's
        // outgoing text. A callee sees the incoming text until the accept button hides, then the
        // connecting text until the call connects.
        if (ended) {
            state.setText(R.string.call_state_ended);
        } else if (CallManager.getInstance().isConnected()) {
            accept.setVisibility(View.GONE);
            CallFloatWindow.updateCallTime(state, 0L);
        } else if (caller) {
            state.setText(R.string.call_state_outgoing);
        } else if (accept.getVisibility() == View.VISIBLE) {
            state.setText(callType == CallType.VIDEO_CALL ? R.string.call_state_incoming_video : R.string.call_state_incoming_voice);
        } else {
            state.setText(R.string.call_state_connecting);
        }
    }

    private void accept(View view) {
        // Only onSuccess is overridden, so a failed accept leaves the button showing for another
        // try.
        CallManager.getInstance().accept(view, new AcceptRequest(callId), new AbstractRequestCallback<AcceptCallResponse>() {
            @Override
            public void onSuccess(AcceptCallResponse response) {
                accept.setVisibility(View.GONE);
                // Joins with the call id and token from the server's response, not the ones in the
                // intent.
                RoomManager.getInstance().getRtcManager().joinChannel(response.getCallId(), response.getToken());
                showState();
            }
        });
    }

    private void toggleMute(View view) {
        // The new value comes from flipping CallManager's flag; the engine and the button then
        // follow it.
        boolean mute = !CallManager.getInstance().isMute();
        CallManager.getInstance().setMute(mute);
        RoomManager.getInstance().getRtcManager().getRtcEngine().muteLocalAudioStream(mute);
        view.setSelected(mute);
    }

    private void toggleHandsFree(View view) {
        boolean handFree = !CallManager.getInstance().isHandFree();
        CallManager.getInstance().setHandFree(handFree);
        RoomManager.getInstance().getRtcManager().setEnableSpeakerphone(handFree);
        view.setSelected(handFree);
    }

    private void onHangUp(HangUpEvent event) {
        // Events for other calls are ignored. A match only changes the text, and the screen stays
        // open.
        if (TextUtils.equals(callId, event.getCallId())) {
            ended = true;
            showState();
        }
    }

    /**
     * Leaving the screen while the call goes on keeps the call in the float window.
     */
    @Override
    public void handleBack() {
        // When the session flag is off, back only closes the screen.
        if (CallManager.getInstance().isCallSessionActive()) {
            CallFloatWindow.show();
        }
        super.handleBack();
    }

    @Override
    protected void realOnDestroy() {
        // Stops the ticker and bus callbacks into the destroyed screen; the call itself is left
        // with CallManager.
        ticker.cancel();
        EventBus.unsubscribe(this);
        CallManager.getInstance().setCallUiShowing(false);
    }

    /**
     * The float window's name for start.
     */
    public static void a(Context context, String targetId, CallType callType, String callId, boolean caller, boolean fromFloat, CallSource callSource, String token) {
        start(context, targetId, callType, callId, caller, fromFloat, callSource, token);
    }
}
