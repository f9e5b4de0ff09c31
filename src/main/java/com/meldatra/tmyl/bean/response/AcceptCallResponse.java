/*
 * Gives the callee what it needs after accepting: the call id and token for the channel, plus the
 * camera flag.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of call/v1/accept.
 */
public class AcceptCallResponse {
    /**
     * Whether the callee's camera is hidden from the caller; null when the server leaves it out
     */
    private Boolean hideTargetCamera;

    /**
     * Call id of the SW channel
     */
    private String callId;

    /**
     * Channel token of the SW channel
     */
    private String token;

    /**
     * Returns the boxed value, so unboxing it into a boolean throws NullPointerException when it
     * is null.
     */
    public Boolean getHideTargetCamera() {
        return hideTargetCamera;
    }

    public String getCallId() {
        return callId;
    }

    public String getToken() {
        return token;
    }
}
