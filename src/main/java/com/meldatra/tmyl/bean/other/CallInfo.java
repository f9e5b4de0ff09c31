/*
 * Holds the mutable state of a 1-to-1 call: channel, source, type, both user ids, the call
 * credentials, the answer to the ring and the connect time. The setters fill these in as the call
 * moves on. updateCallUser sets both ids together, and isCaller and getTargetId compare them with
 * the logged-in user from UserSession. getCallTime turns the connect timestamp into elapsed
 * seconds and stays 0 until setCallActiveTime receives a positive value.
 */
package com.meldatra.tmyl.bean.other;

import android.text.TextUtils;
import com.meldatra.tmyl.bean.emums.CallChannel;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.response.CallInfoResponse;
import com.meldatra.tmyl.bean.response.SwCallInfo;
import com.meldatra.tmyl.comm.UserSession;

/**
 * State of the current 1-to-1 call.
 */
public class CallInfo {
    /**
     * Who carries the call.
     */
    private CallChannel callChannel;

    /**
     * Where the call was started from.
     */
    private CallSource callSource;

    /**
     * Voice or video.
     */
    private CallType callType;

    /**
     * User who placed the call.
     */
    private String callerId;

    /**
     * User who was called.
     */
    private String receiverId;

    /**
     * Agora call id and token.
     */
    private SwCallInfo swCallInfo;

    /**
     * Answer to the ringing request.
     */
    private CallInfoResponse callInfoResponse;

    /**
     * When the call was connected, in ms; 0 while not connected.
     */
    private long callActiveTime;

    public CallChannel getCallChannel() {
        return callChannel;
    }

    public void setCallChannel(CallChannel callChannel) {
        this.callChannel = callChannel;
    }

    public CallSource getCallSource() {
        return callSource;
    }

    public void setCallSource(CallSource callSource) {
        this.callSource = callSource;
    }

    public CallType getCallType() {
        return callType;
    }

    public void setCallType(CallType callType) {
        this.callType = callType;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public SwCallInfo getSwCallInfo() {
        return swCallInfo;
    }

    public void setSwCallInfo(SwCallInfo swCallInfo) {
        this.swCallInfo = swCallInfo;
    }

    /**
     * Returns the answer to the ring that setCallInfoResponse stored; note that the getter and
     * setter names differ.
     */
    public CallInfoResponse getCallInfo() {
        return callInfoResponse;
    }

    public void setCallInfoResponse(CallInfoResponse callInfoResponse) {
        this.callInfoResponse = callInfoResponse;
    }

    /**
     * The value must be on the System.currentTimeMillis clock, because getCallTime subtracts it
     * from that clock; a value of 0 or less reads as not connected.
     */
    public void setCallActiveTime(long callActiveTime) {
        this.callActiveTime = callActiveTime;
    }

    /**
     * Sets both ids in one call, so isCaller and getTargetId always work from a matching pair.
     */
    public void updateCallUser(String callerId, String receiverId) {
        this.callerId = callerId;
        this.receiverId = receiverId;
    }

    /**
     * True when the current user placed the call.
     */
    public boolean isCaller() {
        // TextUtils.equals handles nulls, so before updateCallUser sets callerId this returns
        // false for a logged-in user who has an id.
        return TextUtils.equals(callerId, UserSession.getInstance().getUserInfo().getId());
    }

    /**
     * The other side of the call.
     */
    public String getTargetId() {
        // The caller gets receiverId back, and the receiver gets callerId.
        return isCaller() ? receiverId : callerId;
    }

    /**
     * Seconds since the call was connected, 0 while it is not.
     */
    public int getCallTime() {
        if (callActiveTime <= 0) {
            return 0;
        }
        // Example: connected at 10,000 ms and now at 75,500 ms gives 65,500 / 1000 = 65 seconds;
        // integer division drops the partial second.
        return (int) ((System.currentTimeMillis() - callActiveTime) / 1000);
    }
}
