/*
 * Request body that carries only the call id, fixed in the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * call/v1/accept 的请求体
 */
public class AcceptRequest {

    /**
     * 通话id
     */
    private String callId;

    public AcceptRequest(String callId) {
        this.callId = callId;
    }
}
