/*
 * Runs one-to-one voice and video calls over two paths: the RongCloud call kit when the call
 * channel is RY, and an Agora RTC flow driven by custom invite, accept and hang-up IM messages
 * otherwise. Outgoing calls pass through checkAndStartCall, startSingleCall,
 * requestCallPermissions, makeCall and startCallChannel, which fills the shared callInfo and then
 * starts the RongCloud kit or opens AgoraCallActivity. Incoming Agora invites arrive through
 * onCallMessageReceived. Callbacks from both SDKs set the shared flags callSessionActive,
 * connected and remoteJoined, start a one-minute server check timer and tear the call down. hangUp
 * reports to the server at most once per active session, guarded by callSessionActive.
 */
package com.meldatra.tmyl.comm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallChannel;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.other.CallInfo;
import com.meldatra.tmyl.bean.request.AcceptRequest;
import com.meldatra.tmyl.bean.request.CallRequest;
import com.meldatra.tmyl.bean.request.CameraSwitchRequest;
import com.meldatra.tmyl.bean.request.CheckCallRequest;
import com.meldatra.tmyl.bean.request.HangUpRequest;
import com.meldatra.tmyl.bean.request.RingingRequest;
import com.meldatra.tmyl.bean.response.AcceptCallResponse;
import com.meldatra.tmyl.bean.response.CallInfoResponse;
import com.meldatra.tmyl.bean.response.CallResponse;
import com.meldatra.tmyl.bean.response.CameraSwitchResponse;
import com.meldatra.tmyl.bean.response.GetCallInfoResponse;
import com.meldatra.tmyl.bean.response.SwCallInfo;
import com.meldatra.tmyl.bean.rxbus.HangUpEvent;
import com.meldatra.tmyl.bean.rxbus.StartCallEvent;
import com.meldatra.tmyl.callback.AbstractRequestCallback;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.rtcevent.RtcEventListener;
import com.meldatra.tmyl.comm.helper.PermissionHelper;
import com.meldatra.tmyl.comm.helper.TimerHelper;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.message.content.IntimacyCallNotifyMsg;
import com.meldatra.tmyl.message.content.call.AgoraCallAcceptMessage;
import com.meldatra.tmyl.message.content.call.AgoraCallHangupMessage;
import com.meldatra.tmyl.message.content.call.AgoraCallInviteMessage;
import com.meldatra.tmyl.message.content.call.AgoraPushMessage;
import com.meldatra.tmyl.message.content.call.HangUpReason;
import com.meldatra.tmyl.message.provider.AgoraCallHangupItemProvider;
import com.meldatra.tmyl.remote.RemoteManager;
import com.meldatra.tmyl.view.activity.call.agora.AgoraCallActivity;
import com.meldatra.tmyl.view.activity.call.agora.CallFloatWindow;
import com.meldatra.tmyl.view.activity.call.rongcloud.SSingleCallActivity;
import com.meldatra.tmyl.view.activity.dating.LiveRoomActivity;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.bus.EventBus;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.util.MainThreadHandler;

import io.agora.rtc.IRtcEngineEventHandler;
import io.rong.callkit.RongCallKit;
import io.rong.callkit.RongCallProxy;
import io.rong.callkit.util.CallKitUtils;
import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * 通话管理--->管理声网，融云通话逻辑
 */
public class CallManager implements RtcEventListener, IRongCallListener {
    /**
     * Counts consecutive checkCall2 failures from CheckCallTask; it returns to 0 on any success,
     * and also after the third failure, when the call is hung up.
     */
    private int checkFailCount;
    /**
     * Set only by enableAgoraCall; while it stays false, startCallChannel waits 2 seconds before
     * opening the Agora call page.
     */
    private boolean agoraEnabled;
    private boolean mute;
    private boolean handFree;
    /**
     * True from onJoinChannelSuccess until onLeaveChannel; the invite and startCallChannel checks
     * use it to tell an unconnected simultaneous call apart from an established one.
     */
    private volatile boolean connected;
    /**
     * Set by onUserJoined and cleared in onLeaveChannel; it is read on an io-scheduler thread by
     * the 10-second countdown, so it is declared volatile to make writes from the RTC callbacks
     * visible there.
     */
    private volatile boolean remoteJoined;
    /**
     * Takes the last argument of startCallChannel, flips after each successful switchCamera, and
     * is reset to false when a call disconnects or the channel is left.
     */
    private boolean frontCamera;
    /**
     * Set from the accept response or the setter, and reset to false at the start of each call and
     * on disconnect or channel leave.
     */
    private boolean targetCameraHidden;
    /**
     * One Timer per connected call, created by startCallTimer and cancelled and nulled by
     * stopCallTimer.
     */
    private Timer timer;
    private final String TAG = "[CallManager]";

    /**
     * Maps a target id to the time in milliseconds when makeCall last started a call to it, used
     * for the anchor redial limit; entries are only added or overwritten here, never removed.
     */
    private HashMap<String, Long> callTimeMap = new HashMap<>();
    /**
     * Keyed by sender id, so a later message from the same sender replaces the earlier one.
     */
    private HashMap<String, IntimacyCallNotifyMsg> intimacyNotifyMap = new HashMap<>();

    /**
     * A single call record reused across calls; startCallChannel, the message handlers and the
     * accept and ringing responses overwrite its fields in place.
     */
    private CallInfo callInfo = new CallInfo();

    /**
     * True while a call still needs a hang-up report; hangUpWithSession checks it and clears it
     * before reporting, so the report is sent only once per session.
     */
    private volatile boolean callSessionActive;
    /**
     * Set from outside through setCallUiShowing; an invite that arrives while the user is in a
     * room is answered busy when this is true.
     */
    private volatile boolean callUiShowing;
    /**
     * Drives the 10-second wait for the remote user after joining an Agora channel;
     * scheduleBusyHangup cancels it before restarting it and onLeaveChannel cancels it.
     */
    private TimerHelper hangUpDelayer;

    /**
     * Holder idiom: the instance is built when getInstance first loads this nested class, and the
     * JVM's class initialization makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final CallManager instance = new CallManager();
    }

    public static CallManager getInstance() {
        return CallManager.SingletonHolder.instance;
    }

    public CallManager() {
        hangUpDelayer = new TimerHelper();
    }

    /**
     * Registers this object as the app call listener on RongCallProxy; that registration is how
     * the IRongCallListener methods below receive RongCloud call events.
     */
    public void init() {
        RongCallProxy.getInstance().setmAppCallListener(this);
    }

    public void enableAgoraCall() {
        agoraEnabled = true;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setHandFree(boolean handFree) {
        this.handFree = handFree;
    }

    public CallInfo getCallInfo() {
        return callInfo;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isHandFree() {
        return handFree;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setTargetCameraHidden(boolean targetCameraHidden) {
        this.targetCameraHidden = targetCameraHidden;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public boolean isTargetCameraHidden() {
        return targetCameraHidden;
    }

    /**
     * 添加/移除亲密通话通知消息
     */
    public void addIntimacyNotify(IntimacyCallNotifyMsg msg) {
        // A null message or an empty sender id is ignored, because the sender id is the map key.
        if (null != msg && !TextUtils.isEmpty(msg.getSenderId())) {
            intimacyNotifyMap.put(msg.getSenderId(), msg);
        }
    }

    public void removeIntimacyNotify(IntimacyCallNotifyMsg msg) {
        if (null != msg && !TextUtils.isEmpty(msg.getSenderId())) {
            intimacyNotifyMap.remove(msg.getSenderId());
        }
    }

    public IntimacyCallNotifyMsg getIntimacyNotify(String senderId) {
        return intimacyNotifyMap.get(senderId);
    }

    /**
     * True if RongCloud reports a live call session or the Agora-side flag is set; the null check
     * on the client instance guards the RongCloud part.
     */
    public boolean isInCall() {
        return (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null)
                || callSessionActive;
    }

    public boolean isCallSessionActive() {
        return callSessionActive;
    }

    public synchronized void setCallSessionActive(boolean callSessionActive) {
        this.callSessionActive = callSessionActive;
    }

    public void setCallUiShowing(boolean callUiShowing) {
        this.callUiShowing = callUiShowing;
    }

    public boolean isCallUiShowing() {
        return callUiShowing;
    }

    /**
     * Prefers the RongCloud session's id; otherwise it returns the Agora call id held in callInfo,
     * but only while callSessionActive is true, and null after that.
     */
    public String getCallId() {
        if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null)
            return RongCallClient.getInstance().getCallSession().getCallId();
        return callSessionActive ? callInfo.getSwCallInfo().getCallId() : null;
    }

    /**
     * 注册所有自定义消息
     */
    public void registerCallMessages(ArrayList<Class<? extends MessageContent>> needRegister) {
        // The three Agora call message classes are appended to the caller's list for registration,
        // while the hang-up item provider is registered with RongIM directly so hang-up messages
        // can be displayed.
        needRegister.add(AgoraCallInviteMessage.class);
        needRegister.add(AgoraCallAcceptMessage.class);
        needRegister.add(AgoraCallHangupMessage.class);
        RongIM.registerMessageTemplate(new AgoraCallHangupItemProvider());
    }

    /**
     * 通话消息处理:AgoraCallInviteMessage,AgoraCallAcceptMessage,AgoraCallHangupMessage
     */
    public void onCallMessageReceived(final Message message) {
        // 1分钟(60s)前消息直接忽略
        if ((System.currentTimeMillis() - message.getSentTime()) > 60 * 1000) return;

        // Invites fall into three cases: already in a call, in a live room, or idle. The time
        // check just above drops any call message sent more than 60000 ms ago, for example one
        // sent 61 seconds earlier.
        if (message.getContent() instanceof AgoraCallInviteMessage) {
            AgoraCallInviteMessage agoraCallInviteMessage = (AgoraCallInviteMessage) message.getContent();

            // 1、当前正在通话中
            if (isInCall()) {
                // An invite carrying the current call id is ignored; any other invite is answered
                // with a busy hang-up below.
                if (!TextUtils.equals(getCallId(), agoraCallInviteMessage.getCallId())) {
                    // If the inviter is the user we are already calling and the channel is not yet
                    // connected, both sides dialed each other at once, so a toast appears and the
                    // busy dialog is offered after a short delay.
                    if (TextUtils.equals(callInfo.getTargetId(), message.getSenderUserId())) {
                        if (!connected) {
                            AppLogger.logInfo(TAG + "AgoraCallInviteMessage-当前对方正在同时呼叫，请稍后再进行通话呼叫");
                            DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), "当前对方正在同时呼叫，请稍后再进行通话呼叫");
                            // After 1000 ms, showBusyCallDialog shows the dialog only if
                            // AgoraCallActivity is the current activity.
                            MainThreadHandler.getInstance().postDelayed(this::showBusyCallDialog, 1000);
                        }
                    }
                    // The busy hang-up is sent for every invite with a different call id, whether
                    // or not the simultaneous-call toast was shown.
                    hangUpWhenBusy(message.getSenderUserId(), agoraCallInviteMessage.getCallId(), agoraCallInviteMessage.getCallType(), HangUpReason.BUSY_LINE);
                }
                // 2、当前在房间中
            } else if (RoomManager.getInstance().isInRoom() ||
                    ActivityStack.getInstance().contains(LiveRoomActivity.class)) {
                // While in a room, a second incoming-call page is not stacked: the invite is
                // answered busy if call UI is already showing, and otherwise a dialog lets the
                // user decline or leave the room and answer.
                if (callUiShowing) {
                    // 来电页面已在显示，不重复显示来电页
                    hangUpWhenBusy(message.getSenderUserId(), agoraCallInviteMessage.getCallId(), agoraCallInviteMessage.getCallType(), HangUpReason.BUSY_LINE);
                } else {
                    DialogHolder.getDialog().showInComeCallDialog(ActivityStack.getInstance().currentActivity(), String.valueOf(agoraCallInviteMessage.getCallType()),
                            view -> onIncomingCallAction(message, agoraCallInviteMessage, view));
                }
            } else {
                // 不在通话和房间中，直接进入来电流程
                callInfo.setCallSource(agoraCallInviteMessage.getCallSource());
                // The token is null here; accept later replaces SwCallInfo with the call id and
                // token from the server response.
                callInfo.setSwCallInfo(new SwCallInfo(agoraCallInviteMessage.getCallId(), null));
                // The invite's own call id is kept, with caller false because this side receives
                // the call and frontCamera false.
                startCallChannel(DialogHolder.getAppContext(), agoraCallInviteMessage.getCallSource(), agoraCallInviteMessage.getCallType(), message.getSenderUserId(),
                        CallChannel.SW, agoraCallInviteMessage.getCallId(), null, false, false);
            }


        } else if (message.getContent() instanceof AgoraCallAcceptMessage) {
            AgoraCallAcceptMessage acceptMessage = (AgoraCallAcceptMessage) message.getContent();
            // An accept that arrives after the session was cleared, for example after a hang-up or
            // channel leave, is logged and dropped instead of joining a channel with stale data.
            if (!callSessionActive) {
                AppLogger.logError(TAG + "receive accept msg but call session is end,callId = " + acceptMessage.getCallId());
                return;
            }

            // 进入通话
            RoomManager.getInstance().getRtcManager().joinChannel(acceptMessage.getCallId(), getInstance().getCallInfo().getSwCallInfo().getToken());

        } else if (message.getContent() instanceof AgoraCallHangupMessage) {
            AgoraCallHangupMessage hangupMessage = (AgoraCallHangupMessage) message.getContent();
            // HangUpEvent is posted for every hang-up message so listeners can match the id
            // themselves; local teardown happens only when the id matches the current Agora call.
            EventBus.post(new HangUpEvent(hangupMessage.getCallId()));
            if (TextUtils.equals(callInfo.getSwCallInfo().getCallId(), hangupMessage.getCallId())) {
                finishAgoraCall();
                callSessionActive = false;
            }
        }
    }

    /**
     * 提示对方正在同时呼叫
     */
    private void showBusyCallDialog() {
        // No dialog is shown unless AgoraCallActivity is on top, so a busy notice that arrives
        // after that page closed is ignored.
        Activity current = ActivityStack.getInstance().currentActivity();
        if (current instanceof AgoraCallActivity) {
            DialogHolder.getDialog().showCommBtnContentDialog(current, "通话提示",
                    "当前对方正在同时呼叫，请稍后再进行通话呼叫",
                    "确认", true, this::onBusyDialogConfirm);
        }
    }

    private void onBusyDialogConfirm(View view) {
        // hangUp does nothing if callSessionActive is already false.
        hangUp(HangUpReason.BUSY_LINE);
    }

    /**
     * 来电弹窗按钮处理
     */
    private void onIncomingCallAction(Message message, AgoraCallInviteMessage inviteMessage, View view) {
        // A null view is ignored. Cancel sends a busy-style report with reason HANGUP; leave exits
        // the room, closes the live room page and then follows the same idle incoming path as
        // onCallMessageReceived.
        if (null == view) return;
        int i = view.getId();
        //挂断
        if (i == R.id.dialog_incomecall_cancel) {
            hangUpWhenBusy(message.getSenderUserId(), inviteMessage.getCallId(), inviteMessage.getCallType(), HangUpReason.HANGUP);
            // 离开房间并接听
        } else if (i == R.id.dialog_incomecall_leave) {
            RoomManager.getInstance().leaveRoom(null, null);
            RoomManager.getInstance().closeLiveRoomActivity();

            callInfo.setCallSource(inviteMessage.getCallSource());
            callInfo.setSwCallInfo(new SwCallInfo(inviteMessage.getCallId(), null));
            startCallChannel(DialogHolder.getAppContext(), inviteMessage.getCallSource(), inviteMessage.getCallType(), message.getSenderUserId(),
                    CallChannel.SW, inviteMessage.getCallId(), null, false, false);
        }
    }

    /**
     * Shared by the Agora hang-up paths to leave the RTC channel and close AgoraCallActivity.
     */
    private void finishAgoraCall() {
        // 离开频道并关闭通话页面
        RoomManager.getInstance().getRtcManager().leaveCallRoom();
        ActivityStack.getInstance().finishActivity(AgoraCallActivity.class);
    }

    /**
     * Runs on the Timer thread every 60 seconds of a call and reports the call's state to the
     * server. The fields come from the RongCloud session when the channel is RY, or from callInfo
     * otherwise.
     */
    class CheckCallTask extends TimerTask {
        @Override
        public void run() {
            CheckCallRequest request = new CheckCallRequest();
            request.setCallSource(callInfo.getCallSource());
            if (callInfo.getCallChannel() == CallChannel.RY) {
                // If the RongCloud session is gone, this run sends nothing and the timer keeps
                // going.
                if (RongCallClient.getInstance() == null || RongCallClient.getInstance().getCallSession() == null)
                    return;
                RongCallSession callSession = RongCallClient.getInstance().getCallSession();
                request.setCallType(callSession.getMediaType() == RongCallCommon.CallMediaType.AUDIO ?
                        CallType.VOICE_CALL : CallType.VIDEO_CALL);
                request.setCallId(callSession.getCallId());
                // Duration in whole seconds: a start of 1000 ms and an end of 61500 ms give 60.
                request.setTime((int) ((callSession.getEndTime() - callSession.getStartTime()) / 1000));
                request.setFromId(callSession.getCallerUserId());
                // If we placed the call, the target is the receiver; otherwise we are the receiver
                // and the caller is fromId.
                if (TextUtils.equals(callSession.getCallerUserId(), UserSession.getInstance().getUserInfo().getId())) {
                    request.setToId(callSession.getTargetId());
                } else {
                    request.setToId(UserSession.getInstance().getUserInfo().getId());
                }
            } else {
                request.setCallType(callInfo.getCallType());
                request.setCallId(callInfo.getSwCallInfo().getCallId());
                request.setTime(callInfo.getCallTime());
                request.setFromId(callInfo.getCallerId());
                request.setToId(callInfo.getReceiverId());
            }
            // Failures are counted across runs: two failures followed by a success reset the count
            // to 0, while three failures in a row show a toast, hang up with POLLING_CHECK and
            // reset the count.
            RemoteManager.getInstance().checkCall2(request, new ApiCallback<Object>() {
                @Override
                public void onError(ApiException e) {
                    AppLogger.logError(TAG + "checkCall error," + e.getErrorMessage());
                    //重试三次失败，挂断，只提示一次
                    checkFailCount++;
                    if (checkFailCount == 3) {
                        DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), "网络连接失败，通话即将挂断。");
                        hangUp(HangUpReason.POLLING_CHECK);
                        checkFailCount = 0;
                    }
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                }

                @Override
                public void onSuccess(Object o) {
                    checkFailCount = 0;
                }
            });
        }
    }

    /**
     * The first check runs 60 seconds after connect and then every 60 seconds; it is started from
     * onCallConnected for RongCloud and from onJoinChannelSuccess for Agora.
     */
    private void startCallTimer() {
        timer = new Timer();
        timer.schedule(new CheckCallTask(), 60 * 1000, 60 * 1000);
    }

    /**
     * The null check lets stop be called repeatedly from several teardown paths.
     */
    private void stopCallTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 加入频道10秒后对方仍未加入时挂断通话
     */
    private void scheduleBusyHangup(final String targetId, final String callId, final CallType callType, final HangUpReason reason) {
        // Any countdown still pending is cancelled first, so only one timeout can be waiting at a
        // time.
        hangUpDelayer.cancel();
        hangUpDelayer.startCountdownOn(10L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io(), (timeout) -> {
                    // At timeout, the call is ended only if it is still running and onUserJoined
                    // never fired. hangUpWhenBusy reports and inserts a busy-line record, then the
                    // channel is left and the call page closed on the main thread.
                    if (isInCall() && !remoteJoined) {
                        DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), "对方已经离开通话");
                        hangUpWhenBusy(targetId, callId, callType, reason);
                        MainThreadHandler.getInstance().post(() -> {
                            callSessionActive = false;
                            finishAgoraCall();
                        });
                    }
                }
        );
    }

    /**
     * Called from onLeaveChannel so a call that has already ended is not hung up again when the
     * countdown expires.
     */
    private void cancelDelayedHangup() {
        hangUpDelayer.cancel();
    }

    /**
     * 呼叫前统一检测
     */
    public void checkAndStartCall(Activity activity, String targetId, CallSource callSource) {
        // The loading dialog is shown on subscribe and dismissed on error or when the result
        // arrives.
        Dialog otherDialog = DialogHolder.getDialogFactory().createLoadingDialog(activity, activity.getString(R.string.waitting));
        RemoteManager.getInstance().fetchCallInfo(targetId, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                handleCallInfo((GetCallInfoResponse) o);
            }

            @Override
            public void onError(ApiException e) {
                otherDialog.dismiss();
                DialogHolder.getToaster().showToast(activity, e.getErrorMessage());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                otherDialog.show();
            }

            private void handleCallInfo(final GetCallInfoResponse response) {
                otherDialog.dismiss();
                // If the activity was destroyed while the request ran, no call-type dialog is
                // shown and nothing more happens.
                if (activity.isDestroyed()) return;
                DialogHolder.getDialog().showCallChooseDialog(activity, targetId, response,
                        (callType) -> {
                            startAfterCheck(response, activity, targetId, callSource, callType);
                        });
            }

            // The callInfo parameter here is the server response, not the callInfo field. If the
            // chosen type is not enabled, the price settings page opens instead of a call;
            // otherwise the call starts as a non-private call.
            private void startAfterCheck(GetCallInfoResponse callInfo, Activity activity, String targetId, CallSource callSource, CallType callType) {
                //语音通话检测
                if (callType == CallType.VOICE_CALL && !callInfo.isEnableVoiceCall()) {
                    HybridNavigator.openChatPriceSetting(activity);
                }
                //视频通话检测
                else if (callType == CallType.VIDEO_CALL && !callInfo.isEnableVideoCall()) {
                    HybridNavigator.openChatPriceSetting(activity);
                }
                //可以拨打
                else {
                    startSingleCall(activity, targetId, callType, callSource, false);
                }
            }
        });
    }

    public void startSingleCall(Context context, String targetId, CallType type, CallSource source, boolean privateCall) {
        // A call cannot start while in a room; this check runs before the beauty and permission
        // steps.
        if (RoomManager.getInstance().isInRoom()) {
            AppLogger.logError(TAG + "start single call error,already in room");
            DialogHolder.getToaster().showToast(context, R.string.rc_voip_call_inroom_error);
            return;
        }

        //如果是主播
        if (UserSession.getInstance().getUserInfo().isAnchor() && type == CallType.VIDEO_CALL && !PlayerLoader.getInstance().getBeautyModule().isReady()) {
            AppLogger.logError(TAG + "start single call error,beauty not ready");
            // An anchor placing a video call while the beauty module is not ready must confirm
            // through this dialog, whose callback goes on to request permissions.
            DialogHolder.getDialogFactory().showConfirm(context, "提示", "当前美颜尚未准备好,是否不使用美颜进行通话?", "取消", "继续",
                    view -> {
                        requestCallPermissions(context, targetId, type, source, privateCall);
                    });
        } else {
            requestCallPermissions(context, targetId, type, source, privateCall);
        }
    }

    private void requestCallPermissions(Context context, String targetId, CallType type, CallSource source, boolean privateCall) {

        // Voice calls ask for the audio permission set and video calls for the camera set; the tip
        // text is chosen the same way.
        final String[] permissions = type == CallType.VOICE_CALL ? ActivityRegistry.audioPermissions : ActivityRegistry.cameraPermissions;
        final String permissionTip = type == CallType.VOICE_CALL ? "请先开启麦克风权限" : "请先开启麦克风和摄像头权限";
        com.hjq.permissions.XXPermissions.with(context)
                .permission(type == CallType.VOICE_CALL ? ActivityRegistry.audioPermissions : ActivityRegistry.cameraPermissions)
                .request(new com.hjq.permissions.OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean isAllGranted) {
                        // Only a full grant continues to makeCall, with send false; a partial
                        // grant does nothing here.
                        if (isAllGranted) {
                            AppLogger.logInfo(TAG + "start single call permission granted");
                            makeCall(context, targetId, type, source, false, privateCall);
                        }
                    }

                    @Override
                    public void onDenied(List<String> denied, boolean quick) {
                        AppLogger.logError(TAG + "start single call permission denied");
                        DialogHolder.getToaster().showToast(context, permissionTip);
                        // On denial a toast is shown and then the permission dialog is opened over
                        // the current activity.
                        PermissionHelper.showPermissionDialog(ActivityStack.getInstance().currentActivity(), permissions,false);
                    }
                });
    }

    /**
     * send becomes the request's confirm flag: the first attempt passes false, and the fee-tip
     * confirmation calls makeCall again with true.
     */
    private void makeCall(Context context, String targetId, CallType type, CallSource source, boolean send, boolean privateCall) {

        // The limit is compared in seconds against the time since the last call to the same
        // target.
        int interval = UserSession.getInstance().getUserInfo().getMakeCallLimit();
        Long lastTime = callTimeMap.get(targetId);

        if (isInCall()) {
            AppLogger.logError(TAG + "start single call error,already in calling");
            DialogHolder.getToaster().showToast(context, "当前正在通话中，请稍后重试");
            return;
        }

        // 主播不能连续拨打
        if (UserSession.getInstance().getUserInfo().isAnchor()) {
            // Integer seconds are compared with <=: with an interval of 30, a call 30.9 s after
            // the last one counts as 30 and is blocked, while one after 31 s is allowed. A limit
            // of 0 or less turns the rule off.
            if (interval > 0 && lastTime != null && ((System.currentTimeMillis() - lastTime) / 1000) <= interval) {
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), R.string.hint_makecall_limit);
                return;
            }
        }

        if (ActivityStack.getInstance().currentActivity() == null) {
            AppLogger.logError(TAG + "start single call error,current activity is null");
            DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), "启动通话错误，当前没有可承载的界面");
            return;
        }

        // The time is stored before the server request, so a request that fails still counts
        // toward the anchor limit.
        callTimeMap.put(targetId, System.currentTimeMillis());
        Dialog dialog = DialogHolder.getDialogFactory().createLoadingDialog(ActivityStack.getInstance().currentActivity(), ActivityStack.getInstance().currentActivity().getString(R.string.waitting));

        CallRequest request = new CallRequest();
        request.setCallType(type);
        request.setTargetId(targetId);
        request.setCallSource(source);
        request.setConfirm(send);
        request.setPrivateCall(privateCall);

        RemoteManager.getInstance().call(request, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                handleCallResponse((CallResponse) o);
            }

            @Override
            public void onError(ApiException e) {
                if (dialog.isShowing()) dialog.dismiss();
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), e.getErrorMessage());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                dialog.show();
            }

            private void handleCallResponse(CallResponse response) {
                // SwCallInfo from the response is stored before deciding which branch follows,
                // whether or not a call is actually placed.
                callInfo.setSwCallInfo(response.getSwCallInfo());
                if (dialog.isShowing()) dialog.dismiss();
                Activity current = ActivityStack.getInstance().currentActivity();
                // 亲密度未解锁
                if (!response.isIntimacyUnlock() && response.getIntimacyTip() != null) {
                    // Intimacy not unlocked: the dialog's button opens the private conversation
                    // unless ConversationActivity is already on top, and no call is placed.
                    DialogHolder.getDialog().showCommBtnContentDialog(current, response.getIntimacyTip().getTitle(), response.getIntimacyTip().getText(), "去聊天", true, view1 -> {
                        if (!(ActivityStack.getInstance().currentActivity() instanceof ConversationActivity)) {
                            RongCloudManager.getInstance().openConversation(current, Conversation.ConversationType.PRIVATE, targetId, ChatSource.OTHER);
                        }
                    });
                } else if (response.getCallChargeTip() != null && !isInCall()) {
                    // A charge tip, shown only when no call is running, asks the user to confirm;
                    // confirming calls makeCall again with send true.
                    DialogHolder.getDialog().showFeeTipsDialog(current, true, response.getCallChargeTip(), targetId, () -> makeCall(context, targetId, type, source, true, privateCall));
                } else {
                    RongCallCommon.CallMediaType mediaType = type == CallType.VOICE_CALL ? RongCallCommon.CallMediaType.AUDIO : RongCallCommon.CallMediaType.VIDEO;
                    // For SW the server supplies the call id; otherwise it is generated locally
                    // from the media type and a random UUID.
                    String callId = response.getCallChannel() == CallChannel.SW ? response.getSwCallInfo().getCallId() : generateCallId(mediaType);
                    startCallChannel(DialogHolder.getAppContext(), source, type, targetId, response.getCallChannel(), callId, response.getSwCallInfo().getToken(), true, privateCall);
                }
            }
        });
    }

    /**
     * 开始通话的连接工作
     */
    private void startCallChannel(Context context, CallSource callSource, CallType type, String targetId, CallChannel callChannel, String callId, String token, boolean caller, boolean frontCamera) {
        // Shared by outgoing calls and both incoming Agora paths; it refuses if a call is running
        // or the RTC engine fails to init, then records the call in callInfo and starts the call
        // page.
        String tId = targetId;

        // Every in-call case returns. An SW request with a different call id from the same
        // unconnected target is treated as a simultaneous call; any other case only shows the busy
        // toast.
        if (isInCall()) {
            if (callChannel == CallChannel.SW && !TextUtils.equals(getCallId(), callId)) {
                // 对方正在同时呼叫，并且双方未建立通话连接
                if (TextUtils.equals(callInfo.getTargetId(), targetId) && !connected) {
                    AppLogger.logInfo(TAG + "startCall-当前对方正在同时呼叫，请稍后再进行通话呼叫");
                    DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), "当前对方正在同时呼叫，请稍后再进行通话呼叫");
                    MainThreadHandler.getInstance().postDelayed(this::showBusyCallDialogOutgoing, 1000);
                }
            } else {
                DialogHolder.getToaster().showToast(context, "当前正在通话中，请稍后重试");
            }
            return;
        }

        // Engine init failure aborts before callInfo is touched.
        if (!RoomManager.getInstance().getRtcManager().initEngine(DialogHolder.getAppContext())) {
            DialogHolder.getToaster().showToast(context, "rtc引擎未初始化，请尝试重启app");
            return;
        }

        AppLogger.logInfo(TAG + new StringBuffer().append("start call")
                .append(",targetId=" + targetId)
                .append(",callType=" + type)
                .append(",callChannel=" + callChannel)
                .append(",callId=" + callId));

        // callInfo is filled before the foreground check because sendAgoraPushBroadcast reads
        // these fields.
        callInfo.setCallChannel(callChannel);
        callInfo.setCallSource(callSource);
        callInfo.setCallType(type);

        // If our id is A and the target is B, an outgoing call records sender A and receiver B,
        // and an incoming call records sender B and receiver A.
        String sender = caller ? UserSession.getInstance().getUserInfo().getId() : tId;
        String receiver = caller ? tId : UserSession.getInstance().getUserInfo().getId();
        callInfo.updateCallUser(sender, receiver);

        // Android 10及以上且应用在后台
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !CallKitUtils.isAppOnForeground(DialogHolder.getAppContext())) {
            // On Android 10 and above with the app in the background, an outgoing call stops here
            // and also skips the StartCallEvent and camera reset below, while an incoming call is
            // handed to the broadcast instead of opening a page.
            if (caller) {
                AppLogger.logError(TAG + "在后台才发起通话，取消继续拨打");
                return;
            } else {
                // 发送来电广播
                sendAgoraPushBroadcast();
            }

            //前台模式呼叫
        } else {
            //融云呼叫流程
            if (callChannel == CallChannel.RY) {
                // The RongCloud kit is started on the current activity with the chosen media type.
                RongCallCommon.CallMediaType mediaType = type == CallType.VOICE_CALL ? RongCallCommon.CallMediaType.AUDIO : RongCallCommon.CallMediaType.VIDEO;
                RongCallKit.startSingleCall(ActivityStack.getInstance().currentActivity(), callId, targetId, mediaType, null);
            } else {
                //声网呼叫流程
                if (agoraEnabled) {
                    // With agoraEnabled the page opens at once; otherwise launchAgoraCall runs
                    // after 2000 ms on the main thread with the same arguments.
                    AgoraCallActivity.start(context, targetId, type, callId, caller, false, callSource, token);
                } else {
                    // 延迟2秒启动通话页面
                    MainThreadHandler.getInstance().postDelayed(() -> launchAgoraCall(context, tId, type, callId, caller, callSource, token), 2000);
                }
            }
        }

        //前后台都需要
        EventBus.post(new StartCallEvent());
        // frontCamera takes the passed value, which is false on both incoming paths; the hidden
        // state of the other side's camera is reset for the new call.
        this.frontCamera = frontCamera;
        targetCameraHidden = false;
    }

    private void showBusyCallDialogOutgoing() {
        // Same check as showBusyCallDialog, used when the simultaneous call is detected while
        // starting a call.
        Activity current = ActivityStack.getInstance().currentActivity();
        if (current instanceof AgoraCallActivity) {
            DialogHolder.getDialog().showCommBtnContentDialog(current, "通话提示",
                    "当前对方正在同时呼叫，请稍后再进行通话呼叫",
                    "确认", true, this::onBusyOutgoingConfirm);
        }
    }

    private void onBusyOutgoingConfirm(View view) {
        hangUp(HangUpReason.BUSY_LINE);
    }

    /**
     * Static target for the delayed post in startCallChannel; it opens AgoraCallActivity with the
     * resume flag false.
     */
    private static void launchAgoraCall(Context context, String targetId, CallType type, String callId, boolean caller, CallSource callSource, String token) {
        AgoraCallActivity.start(context, targetId, type, callId, caller, false, callSource, token);
    }

    /**
     * Ringing
     */
    public void ringing(RingingRequest request, AbstractRequestCallback<CallInfoResponse> requestCallBack) {
        // The response is stored in callInfo before it is forwarded; the callback is optional and
        // is skipped when null.
        RemoteManager.getInstance().ringing2(request, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                handleRinging((CallInfoResponse) o);
            }

            @Override
            public void onError(ApiException e) {
                if (requestCallBack != null) {
                    requestCallBack.onError(e.getErrorMessage());
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                if (requestCallBack != null) {
                    requestCallBack.onStart();
                }
            }

            private void handleRinging(CallInfoResponse response) {
                callInfo.setCallInfoResponse(response);

                if (requestCallBack != null) {
                    requestCallBack.onSuccess(response);
                }
            }
        });
    }

    /**
     * 接收通话-创建本地通话信息
     *
     * @param view 点击接通按钮的View，主要用于防抖
     */
    public void accept(View view, AcceptRequest request, AbstractRequestCallback<AcceptCallResponse> requestCallBack) {
        // The view is disabled while the request runs and enabled again on success or error, which
        // blocks double taps on the accept button.
        RemoteManager.getInstance().accept2(request, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                handleAccept((AcceptCallResponse) o);
            }

            @Override
            public void onError(ApiException e) {
                AppLogger.logError(TAG + "accept-error,error msg:" + e.getErrorMessage());
                if (null != view) view.setClickable(true);
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), e.getErrorMessage());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                AppLogger.logInfo(TAG + "accept-start");
                if (null != view) view.setClickable(false);
            }

            private void handleAccept(AcceptCallResponse response) {
                // The stored value changes only when the server returns one; otherwise the value
                // set at call start is kept.
                if (null != response.getHideTargetCamera()) {
                    // 服务端判断是否需要隐藏对方摄像头画面
                    targetCameraHidden = response.getHideTargetCamera();
                }

                // Replaces the invite-time SwCallInfo, which had a null token, with the call id
                // and token from the server.
                callInfo.setSwCallInfo(new SwCallInfo(response.getCallId(), response.getToken()));
                AppLogger.logInfo(TAG + "accept-onnext");
                if (null != view) view.setClickable(true);

                if (requestCallBack != null) {
                    requestCallBack.onSuccess(response);
                }
            }
        });
    }

    /**
     * 通话结束挂断
     */
    public void hangUp(HangUpReason reason) {
        // A null client or missing session becomes a null session, which hangUpWithSession handles
        // for RY calls.
        RongCallSession callSession = RongCallClient.getInstance() == null ? null : RongCallClient.getInstance().getCallSession();
        hangUpWithSession(reason, callSession);
    }

    private void hangUpWithSession(HangUpReason reason, RongCallSession callSession) {
        // The flag is cleared before any report, so later callers such as onUserOffline, the
        // kicked and disconnected handlers or the polling failure return here without a second
        // report.
        if (!callSessionActive) {
            AppLogger.logError("hangup error,call session is not going");
            return;
        }
        callSessionActive = false;

        // 上报挂断
        HangUpRequest request = new HangUpRequest();
        request.setReasonCode(reason.getCode());
        request.setCallSource(callInfo.getCallSource());
        request.setCallChannel(callInfo.getCallChannel());
        if (callInfo.getCallChannel() == CallChannel.RY) {
            // For an RY call with no session, only SSingleCallActivity is finished, and no report
            // is sent.
            if (callSession == null) {
                // 结束单人融云
                ActivityStack.getInstance().finishActivity(SSingleCallActivity.class);
                AppLogger.logError(TAG + "_挂断单人视频出错 callSession=null");
                return;
            }
            request.setCallId(callSession.getCallId());
            request.setCallType(callSession.getMediaType() == RongCallCommon.CallMediaType.AUDIO ? CallType.VOICE_CALL : CallType.VIDEO_CALL);
            // Whole seconds between the session's start and end, the same formula as
            // CheckCallTask.
            request.setTime((int) ((callSession.getEndTime() - callSession.getStartTime()) / 1000));
            request.setFromId(callSession.getCallerUserId());
            if (TextUtils.equals(callSession.getCallerUserId(), UserSession.getInstance().getUserInfo().getId())) {
                request.setToId(callSession.getTargetId());
            } else {
                request.setToId(UserSession.getInstance().getUserInfo().getId());
            }

            // The report goes out with no callback and its result is not checked; then RongCloud
            // hangs up the session.
            RemoteManager.getInstance().hangUp2(request, null);
            RongCallClient.getInstance().hangUpCall(callSession.getCallId());
        } else {
            // On the Agora path every field comes from callInfo, and after the report the channel
            // is left and the page closed.
            request.setCallId(callInfo.getSwCallInfo().getCallId());
            request.setCallType(callInfo.getCallType());
            request.setTime(callInfo.getCallTime());
            request.setFromId(callInfo.getCallerId());
            request.setToId(callInfo.getReceiverId());
            RemoteManager.getInstance().hangUp2(request, null);
            // 离开频道
            finishAgoraCall();
        }
    }

    /**
     * 在通话中或需要打断通话之前提示忙线，不记录本地通话信息
     */
    private void hangUpWhenBusy(String targetId, String callId, CallType callType, HangUpReason reason) {
        // Reports a declined or busy call without touching callSessionActive: the other user is
        // fromId, we are toId, and the channel is always SW, while callSource and time come from
        // the shared callInfo. A busy-line termination message is then inserted into the private
        // chat with that user.
        AppLogger.logInfo(TAG + "hangupWhenBusy,targetId=" + targetId + ",callId=" + callId + ",callType=" + callType);
        HangUpRequest request = new HangUpRequest();
        request.setReasonCode(reason.getCode());
        request.setCallSource(callInfo.getCallSource());
        request.setCallChannel(CallChannel.SW);
        request.setCallType(callType);
        request.setCallId(callId);
        request.setTime(callInfo.getCallTime());
        request.setFromId(targetId);
        request.setToId(UserSession.getInstance().getUserInfo().getId());
        RemoteManager.getInstance().hangUp2(request, null);

        // 插入消息
        CallSTerminateMessage content = new CallSTerminateMessage();
        content.setReason(RongCallCommon.CallDisconnectedReason.BUSY_LINE);
        content.setMediaType(callType == CallType.VOICE_CALL ? RongCallCommon.CallMediaType.AUDIO : RongCallCommon.CallMediaType.VIDEO);
        content.setExtra("");
        content.setDirection("MT");
        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(0);
        // The inserted message is marked read, so the record appears in the chat as already read.
        receivedStatus.setRead();
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, targetId, targetId, receivedStatus, content, null);
    }

    /**
     * 视频通话-切换摄像头
     */
    public void switchCamera(View view, AbstractRequestCallback<CameraSwitchResponse> requestCallBack) {
        // The request carries the camera state before the switch; the flag flips only on success.
        // The view is used without a null check, so callers must pass one.
        CameraSwitchRequest request = new CameraSwitchRequest(getCallId(), frontCamera);
        RemoteManager.getInstance().switchCamera(request, new ApiCallback() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                view.setClickable(false);

                if (requestCallBack != null) {
                    requestCallBack.onStart();
                }
            }

            @Override
            public void onSuccess(Object o) {
                handleSwitchCamera((CameraSwitchResponse) o);
            }

            private void handleSwitchCamera(CameraSwitchResponse response) {

                AppLogger.logInfo("camera switch success,params = " + request);
                frontCamera = !frontCamera;
                view.setClickable(true);
                view.setSelected(frontCamera);

                if (null != requestCallBack) {
                    requestCallBack.onSuccess(response);
                }
            }

            @Override
            public void onError(ApiException e) {
                AppLogger.logError("camera switch error," + e.getErrorMessage());
                view.setClickable(true);
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), e.getErrorMessage());

                if (null != requestCallBack) {
                    requestCallBack.onError(e.getErrorMessage());
                }
            }
        });
    }

    /**
     * 主播的超时通话
     */
    public boolean isLongCallForAnchor(RongCallSession rongCallSession) {
        // True for a non-null session with a nonzero active time, at least one whole second past
        // that time, when the user is an anchor; 1500 ms gives 1 and true, while 800 ms gives 0
        // and false.
        return rongCallSession != null
                && rongCallSession.getActiveTime() != 0
                && (System.currentTimeMillis() - rongCallSession.getActiveTime()) / 1000 > 0
                && UserSession.getInstance().getUserInfo().isAnchor();
    }

    /**
     * 拨打-融云回调
     */
    @Override
    public void onCallOutgoing(RongCallSession rongCallSession, SurfaceView localVideo) {
        // Only logs; outgoing state is tracked by callInfo and callSessionActive elsewhere.
        AppLogger.logInfo(TAG + "onCallOutgoing");
    }

    /**
     * 连接-融云回调
     */
    @Override
    public void onCallConnected(RongCallSession rongCallSession, SurfaceView remoteVideo) {
        // Marks the session active so a later hang-up is reported, turns on beauty for video calls
        // and starts the 60-second check timer.
        callSessionActive = true;
        AppLogger.logInfo(TAG + "开始连接--->onCallConnected,callId-" + rongCallSession.getCallId() + ",callType-" + rongCallSession.getMediaType().name());
        if (rongCallSession != null && rongCallSession.getMediaType() == RongCallCommon.CallMediaType.VIDEO) {
            // 接通时开启美颜
            PlayerLoader.getInstance().getBeautyModule().setBeautyEnabled(true);
        }
        startCallTimer();
    }

    /**
     * 挂断-融云回调
     */
    @Override
    public void onCallDisconnected(RongCallSession rongCallSession, RongCallCommon.CallDisconnectedReason callDisconnectedReason) {
        // HangUpEvent is posted whenever the session is known, but cleanup runs only when callInfo
        // records an RY call.
        AppLogger.logInfo("rongCallSession == null?" + (rongCallSession == null));
        if (null != rongCallSession) {
            EventBus.post(new HangUpEvent(rongCallSession.getCallId()));
        }

        if (callInfo.getCallChannel() == CallChannel.RY) {
            // RongCloud's reason value is mapped to HangUpReason by name, with UNKNOWN when the
            // reason is null; if a local hangUp already ran, hangUpWithSession returns at once.
            hangUpWithSession(callDisconnectedReason != null ? HangUpReason.valueOf(callDisconnectedReason.getValue()) : HangUpReason.UNKNOWN, rongCallSession);
            AppLogger.logInfo(TAG + "断开连接--->onCallDisconnected,reason:" + callDisconnectedReason.name());
            PlayerLoader.getInstance().getBeautyModule().releaseBeauty(rongCallSession.getCallId(), true);
            // Beauty is released for this call id, and its surface is also destroyed unless the
            // user is a male normal user.
            if (!UserSession.getInstance().getUserInfo().isMaleNormalUser()) {
                // 结束通话时销毁美颜
                PlayerLoader.getInstance().getBeautyModule().onSurfaceDestroyed();
            }
            // The video frame observer, check timer and per-call flags are cleared so the next
            // call starts clean.
            RongCallClient.getInstance().unregisterVideoFrameObserver();
            stopCallTimer();
            if (callDisconnectedReason == RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP) {
                isLongCallForAnchor(rongCallSession);
            }
            callSessionActive = false;
            frontCamera = false;
            targetCameraHidden = false;
        }
    }

    /**
     * 对方响铃-融云回调
     */
    @Override
    public void onRemoteUserRinging(String s) {
        // Only logged; ringing does not change call state.
        AppLogger.logInfo(TAG + "onRemoteUserRinging-->" + s);
    }

    /**
     * 远端加入-融云回调
     */
    @Override
    public void onRemoteUserJoined(String s, RongCallCommon.CallMediaType callMediaType, int i, SurfaceView surfaceView) {
        // RongCloud remote join is only logged; remoteJoined is set only by the Agora
        // onUserJoined.
        AppLogger.logInfo(TAG + "onRemoteUserJoined-->" + s + ",callType-->" + callMediaType.name());
    }

    /**
     * 远端邀请-融云回调
     */
    @Override
    public void onRemoteUserInvited(String s, RongCallCommon.CallMediaType callMediaType) {
        AppLogger.logInfo(TAG + "onRemoteUserInvited-->" + s + ",callType-->" + callMediaType.name());
    }

    /**
     * 远端离开-融云回调
     */
    @Override
    public void onRemoteUserLeft(String s, RongCallCommon.CallDisconnectedReason callDisconnectedReason) {
        // Only logged; a RongCloud disconnect is handled in onCallDisconnected.
        AppLogger.logInfo(TAG + "onRemoteUserLeft-->" + s
                + ",callDisconnectedReason-->" + callDisconnectedReason.name());
    }

    /**
     * 通话错误-融云回调
     */
    @Override
    public void onError(RongCallCommon.CallErrorCode callErrorCode) {
        // Only logged; the call is not ended here.
        AppLogger.logError(TAG + "onError-->" + callErrorCode.getValue());
    }

    /**
     * 摄像头被禁用-融云回调
     */
    @Override
    public void onRemoteCameraDisabled(String s, boolean b) {
        AppLogger.logInfo(TAG + "onRemoteCameraDisabled-->" + s);
    }

    /**
     * 麦克风被禁用-融云回调
     */
    @Override
    public void onRemoteMicrophoneDisabled(String s, boolean b) {
        AppLogger.logInfo(TAG + "onRemoteMicrophoneDisabled-->" + s);
    }

    /**
     * 首帧回调-融云回调
     */
    @Override
    public void onFirstRemoteVideoFrame(String s, int i, int i1) {
        // Only logged; rendering of the first frame is handled by the call page.
        AppLogger.logInfo(TAG + "onFirstRemoteVideoFrame-->" + s);

    }

    /**
     * 视频流到达-融云回调
     */
    @Override
    public void onRemoteUserPublishVideoStream(String s, String s1, String s2, SurfaceView surfaceView) {
        AppLogger.logInfo(TAG + "onRemoteUserPublishVideoStream-->" + s);
    }

    /**
     * 视频流离开-融云回调
     */
    @Override
    public void onRemoteUserUnpublishVideoStream(String s, String s1, String s2) {
        AppLogger.logInfo(TAG + "onRemoteUserUnpublishVideoStream-->" + s);
    }

    /**
     * 媒体类型变化-融云回调
     */
    @Override
    public void onMediaTypeChanged(String s, RongCallCommon.CallMediaType callMediaType, SurfaceView surfaceView) {

    }

    /**
     * 音频数据-融云回调
     */
    @Override
    public void onAudioLevelSend(String s) {
    }

    @Override
    public void onAudioLevelReceive(HashMap<String, String> levels) {
    }

    /**
     * 发送丢包-融云回调
     */
    @Override
    public void onNetworkSendLost(int streamID, int lostPacketRate) {

    }

    /**
     * 接收丢包-融云回调
     */
    @Override
    public void onNetworkReceiveLost(String userId, int lostPacketRate) {

    }

    // ------------------------- 声网回调 -----------------------------

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        // The Agora end-of-call point: it releases beauty, hides the float window, stops the timer
        // and countdown, clears every per-call flag and zeroes the active time.
        AppLogger.logInfo(TAG + "onLeaveChannel ,totalDuration = " + stats.totalDuration);
        PlayerLoader.getInstance().getBeautyModule().releaseBeauty(callInfo.getSwCallInfo().getCallId(), true);
        CallFloatWindow.hideFloatBox();
        stopCallTimer();
        cancelDelayedHangup();
        callSessionActive = false;
        frontCamera = false;
        targetCameraHidden = false;
        connected = false;
        remoteJoined = false;
        callInfo.setCallActiveTime(0L);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        AppLogger.logInfo(TAG + "onJoinChannelSuccess ,uid = " + uid);
        // Only our own join is recorded here; whether the other side joined is tracked separately
        // by remoteJoined.
        connected = true;
        callInfo.setCallActiveTime(System.currentTimeMillis());
        if (callInfo.getCallType() == CallType.VIDEO_CALL) {
            // 接通时开启美颜
            PlayerLoader.getInstance().getBeautyModule().setBeautyEnabled(true);
        }
        startCallTimer();
        // If onUserJoined does not fire within 10 seconds, the countdown ends the call with reason
        // HANGUP.
        scheduleBusyHangup(callInfo.getTargetId(), callInfo.getSwCallInfo().getCallId(), callInfo.getCallType(), HangUpReason.HANGUP);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        AppLogger.logInfo(TAG + "onUserOffline ,uid = " + uid);
        // The numeric uid is compared as a decimal string with the target id, so only the peer
        // going offline ends the call, and the hang-up runs on the main thread.
        if (TextUtils.equals(String.valueOf(uid), callInfo.getTargetId())) {
            MainThreadHandler.getInstance().post(this::hangUpRemote);
        }
    }

    private void hangUpRemote() {
        hangUp(HangUpReason.REMOTE_HANGUP);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        AppLogger.logInfo(TAG + "onUserJoined ,uid = " + uid);
        // Read by the scheduleBusyHangup countdown; setting it stops the 10-second timeout from
        // ending the call.
        remoteJoined = true;
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        // Only logged when either quality value is 4 or above.
        if (txQuality >= 4 || rxQuality >= 4) {
            AppLogger.logInfo(TAG + "onNetworkQuality ,uid = " + uid + ",txQuality(上行)" + txQuality + ",rxQuality(下行)" + rxQuality);
        }
    }

    @Override
    public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {
    }

    @Override
    public void onLastmileQuality(int quality) {
    }

    @Override
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
    }

    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
    }

    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        AppLogger.logInfo(TAG + "onAudioRouteChanged ,routing = " + routing);
    }

    @Override
    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {

    }

    @Override
    public void onError(int err) {
        // Error 123, which the log names as the client banned by the server, hangs up with
        // KICKED_BY_SERVER on the main thread; other errors are only logged.
        if (err == 123) {
            AppLogger.logInfo(TAG + "exit channel,ERR_CLIENT_IS_BANNED_BY_SERVER");
            MainThreadHandler.getInstance().post(this::hangUpKicked);
        } else {
            AppLogger.logError(TAG + "onError,err = " + err);
        }
    }

    private void hangUpKicked() {
        hangUp(HangUpReason.KICKED_BY_SERVER);
    }

    /**
     * Only state 1 with reason 9, which the comment and log mark as disconnected with token
     * expired, hangs up, with SERVICE_DISCONNECTED on the main thread; other state changes are
     * ignored.
     */
    @Override
    public void onConnectionStateChanged(int state, int reason) {
        //CONNECTION_STATE_DISCONNECTED
        if (state == 1 && reason == 9) {
            AppLogger.logInfo(TAG + "connection_state_disconnected,connection_changed_token_expired");
            MainThreadHandler.getInstance().post(this::hangUpServiceDisconnected);
        }
    }

    private void hangUpServiceDisconnected() {
        hangUp(HangUpReason.SERVICE_DISCONNECTED);
    }

    /**
     * 发送声网呼叫消息的广播,在startCallChannel中被调用
     */
    private void sendAgoraPushBroadcast() {
        // Used only for incoming calls while the app is in the background. The intent is limited
        // to this app's package and carries the call data read from callInfo, with resume false
        // and the send time.
        AppLogger.logDebug(TAG + "onSendBroadcast");
        Intent intent = new Intent();

        // 传递消息
        intent.setPackage(DialogHolder.getAppContext().getPackageName());
        AgoraPushMessage msg = new AgoraPushMessage();
        msg.setTargetId(callInfo.getTargetId());
        msg.setCallType(callInfo.getCallType());
        msg.setCallId(callInfo.getSwCallInfo().getCallId());
        msg.setCaller(callInfo.isCaller());
        msg.setResume(false);
        msg.setCallSource(callInfo.getCallSource());
        msg.setToken(callInfo.getSwCallInfo().getToken());
        msg.setPushTime(System.currentTimeMillis());
        intent.putExtra("message", msg);
        intent.setAction("action.push.AgoraCallInviteMessage");
        DialogHolder.getAppContext().sendBroadcast(intent);

    }

    /**
     * Prefixes a random UUID with the media type name, for example AUDIO followed by the UUID; a
     * null type gives the bare UUID.
     */
    private String generateCallId(RongCallCommon.CallMediaType mediaType) {
        if (mediaType != null)
            return mediaType.name() + UUID.randomUUID().toString();
        return UUID.randomUUID().toString();
    }
}
