/*
 * Pairs a call id with its channel token; both are set once by the constructor and no setter
 * changes them.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Call id and token of the SW channel.
 */
public class SwCallInfo {
    /**
     * Call id
     */
    private String callId;

    /**
     * Channel token
     */
    private String token;

    public SwCallInfo(String callId, String token) {
        this.callId = callId;
        this.token = token;
    }

    public String getCallId() {
        return callId;
    }

    public String getToken() {
        return token;
    }
}
