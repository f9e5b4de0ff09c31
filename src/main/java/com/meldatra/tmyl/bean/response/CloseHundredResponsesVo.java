/*
 * Carries one flag for the hundred responses switch, and it reads false when absent.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of user/v1/hundredResSwitch.
 */
public class CloseHundredResponsesVo {
    /**
     * Whether the hundred responses are on.
     */
    private boolean isOpen;

    public boolean isOpen() {
        return isOpen;
    }
}
