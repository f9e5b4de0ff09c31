/*
 * Carries the id of the ringing call, fixed once in the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 来电振铃上报 request
 */
public class RingingRequest {

    /**
     * 通话id
     */
    private String callId;

    public RingingRequest(String callId) {
        this.callId = callId;
    }
}
