/*
 * Reports a finished call with a reason code, its source, channel and type enums, the call id, its
 * duration and the two party ids. Every field is written only through its setter, so a caller
 * builds the report one step at a time. Strings and enums that are never set stay null, and ints
 * stay 0.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.CallChannel;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;

/**
 * 挂断通话上报 request
 */
public class HangUpRequest {

    /**
     * 挂断原因
     */
    private int reasonCode;

    /**
     * 通话来源
     */
    private CallSource callSource;

    /**
     * 通话通道
     */
    private CallChannel callChannel;

    /**
     * 通话id
     */
    private String callId;

    /**
     * 通话类型
     */
    private CallType callType;

    /**
     * 通话时长，秒
     */
    private int time;

    /**
     * 主叫用户id
     */
    private String fromId;

    /**
     * 被叫用户id
     */
    private String toId;

    /**
     * The reason code is a plain int with no range check here, so any value is stored unchanged.
     */
    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setCallSource(CallSource callSource) {
        this.callSource = callSource;
    }

    public void setCallChannel(CallChannel callChannel) {
        this.callChannel = callChannel;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setCallType(CallType callType) {
        this.callType = callType;
    }

    /**
     * Takes the duration in whole seconds, so a caller holding milliseconds must divide first; for
     * example, 95000 ms becomes 95.
     */
    public void setTime(int time) {
        this.time = time;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }
}
