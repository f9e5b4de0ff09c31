/*
 * Request to start a call, built through setters. It carries the call type, the target user, the
 * CallSource it came from, and two flags: one for a confirmed call and one for a private call.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;

/**
 * 发起通话 request
 */
public class CallRequest {

    /**
     * 通话类型
     */
    private CallType callType;

    /**
     * 目标用户id
     */
    private String targetId;

    /**
     * 通话来源
     */
    private CallSource callSource;

    /**
     * 是否二次确认后发起
     */
    private boolean confirm;

    /**
     * 是否私密通话
     */
    private boolean privateCall;

    public void setCallType(CallType callType) {
        this.callType = callType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setCallSource(CallSource callSource) {
        this.callSource = callSource;
    }

    /**
     * Both flags are primitive booleans, so any flag that is not set is sent as false.
     */
    public void setConfirm(boolean confirm) {
        this.confirm = confirm;
    }

    public void setPrivateCall(boolean privateCall) {
        this.privateCall = privateCall;
    }
}
