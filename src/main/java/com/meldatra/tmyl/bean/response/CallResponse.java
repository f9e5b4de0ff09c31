/*
 * Outcome of starting a call: the SW channel to join, which channel carries the call, and the
 * intimacy or charge tips to show first. There are only getters, so object fields stay null and
 * intimacyUnlock false until filled. Callers should check each tip for null before showing it.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.CallChannel;

/**
 * Response of call/v2/call.
 */
public class CallResponse {
    /**
     * SW channel of the call
     */
    private SwCallInfo swCallInfo;

    /**
     * The call is unlocked by intimacy
     */
    private boolean intimacyUnlock;

    /**
     * Tip shown when intimacy is too low
     */
    private IntimacyTip intimacyTip;

    /**
     * Charge tip shown before the call
     */
    private CallChargeTip callChargeTip;

    /**
     * Channel the call goes through
     */
    private CallChannel callChannel;

    public SwCallInfo getSwCallInfo() {
        return swCallInfo;
    }

    public boolean isIntimacyUnlock() {
        return intimacyUnlock;
    }

    public IntimacyTip getIntimacyTip() {
        return intimacyTip;
    }

    public CallChargeTip getCallChargeTip() {
        return callChargeTip;
    }

    public CallChannel getCallChannel() {
        return callChannel;
    }

    /**
     * Title and text of the low-intimacy tip, read through getters and null until filled.
     */
    public static class IntimacyTip {
        /**
         * Title of the tip
         */
        private String title;

        /**
         * Text of the tip
         */
        private String text;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }
    }
}
