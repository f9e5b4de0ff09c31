// Stand-in for RongCloud CallLib's RongCallClient: holds the one call in progress and reports its state to
// the app's call listener (set through RongCallProxy). The peer's side is played by the run through
// injectRemoteAccept / injectRemoteHangUp. When a call ends its summary is stored in the private
// conversation with the other party.
package io.rong.calllib;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.callkit.RongCallProxy;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();

    private RongCallSession callSession;

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    public RongCallSession getCallSession() {
        return callSession;
    }

    /** Starts an outgoing call from the current IM user to targetId; it rings until the peer answers. */
    public void startCall(String callId, String targetId, RongCallCommon.CallMediaType mediaType) {
        IRongCallListener listener = RongCallProxy.getInstance().getAppCallListener();
        if (RongIMClient.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            if (listener != null) listener.onError(RongCallCommon.CallErrorCode.NETWORK_UNAVAILABLE);
            return;
        }
        if (callSession != null) {
            if (listener != null) listener.onError(RongCallCommon.CallErrorCode.CALL_IN_PROGRESS);
            return;
        }
        callSession = new RongCallSession(callId, mediaType, RongIMClient.getInstance().getCurrentUserId(), targetId);
        if (listener != null) {
            listener.onCallOutgoing(callSession, null);
            listener.onRemoteUserInvited(targetId, mediaType);
            listener.onRemoteUserRinging(targetId);
        }
    }

    public void hangUpCall(String callId) {
        if (callSession != null && callSession.getCallId().equals(callId)) {
            end(RongCallCommon.CallDisconnectedReason.HANGUP);
        }
    }

    /** No microphone or speaker here: accepted and dropped. */
    public void setEnableLocalAudio(boolean enabled) {
    }

    /**
     * Empty here; in CallLib this switches call audio between the speakerphone and the earpiece.
     */
    public void setEnableSpeakerphone(boolean enabled) {
    }

    /** No frame observer is ever registered here (no camera): nothing to remove. */
    public void unregisterVideoFrameObserver() {
    }

    /** Entry point for runs and tests: the peer answers the ringing call. */
    public void injectRemoteAccept() {
        if (callSession == null || callSession.getActiveTime() != 0) return;
        callSession.setActiveTime(System.currentTimeMillis());
        IRongCallListener listener = RongCallProxy.getInstance().getAppCallListener();
        if (listener != null) {
            listener.onRemoteUserJoined(callSession.getTargetId(), callSession.getMediaType(), 1, null);
            listener.onCallConnected(callSession, null);
        }
    }

    /** Entry point for runs and tests: the peer hangs up (or refuses, if the call never connected). */
    public void injectRemoteHangUp() {
        if (callSession == null) return;
        IRongCallListener listener = RongCallProxy.getInstance().getAppCallListener();
        if (listener != null) listener.onRemoteUserLeft(callSession.getTargetId(), RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP);
        end(RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP);
    }

    private void end(RongCallCommon.CallDisconnectedReason reason) {
        RongCallSession session = callSession;
        session.setEndTime(System.currentTimeMillis());
        callSession = null;
        CallSTerminateMessage summary = new CallSTerminateMessage();
        summary.setReason(reason);
        summary.setMediaType(session.getMediaType());
        summary.setDuration(session.getActiveTime() == 0 ? 0 : session.getEndTime() - session.getActiveTime());
        boolean outgoing = session.getCallerUserId() != null && session.getCallerUserId().equals(RongIMClient.getInstance().getCurrentUserId());
        summary.setDirection(outgoing ? "MO" : "MT");
        Message stored = RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, session.getTargetId(),
                outgoing ? session.getCallerUserId() : session.getTargetId(), new Message.ReceivedStatus(1), summary, null);
        if (outgoing) stored.setMessageDirection(Message.MessageDirection.SEND);
        IRongCallListener listener = RongCallProxy.getInstance().getAppCallListener();
        if (listener != null) listener.onCallDisconnected(session, reason);
    }
}
