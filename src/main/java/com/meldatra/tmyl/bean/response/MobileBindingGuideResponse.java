/*
 * Says whether to offer binding a mobile and for how many seconds the offer lasts; these read
 * false and 0 when absent.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of activity/v1/guide/mobile/info.
 */
public class MobileBindingGuideResponse {
    /**
     * Offer binding a mobile
     */
    private boolean hasGuide;

    /**
     * Seconds the offer remains
     */
    private long remainingSeconds;

    public boolean getHasGuide() {
        return hasGuide;
    }

    public long getRemainingSeconds() {
        return remainingSeconds;
    }
}
