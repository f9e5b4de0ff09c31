/*
 * Carries the id of the call that hung up, set once and read through getCallId.
 */
package com.meldatra.tmyl.bean.rxbus;

/**
 * Posted when a call hangs up.
 */
public class HangUpEvent {
    /**
     * Call id.
     */
    private String callId;

    public HangUpEvent(String callId) {
        this.callId = callId;
    }

    public String getCallId() {
        return callId;
    }
}
