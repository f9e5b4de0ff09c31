/*
 * Tells whether voice and video calls are allowed, with one flag each. A missing flag reads false,
 * which leaves that call type off.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of call/v1/getCallInfo.
 */
public class GetCallInfoResponse {
    /**
     * Voice calls are allowed
     */
    private boolean enableVoiceCall;

    /**
     * Video calls are allowed
     */
    private boolean enableVideoCall;

    public boolean isEnableVoiceCall() {
        return enableVoiceCall;
    }

    public boolean isEnableVideoCall() {
        return enableVideoCall;
    }
}
