/*
 * Answers whether the user may go on: result, and when they may not, which LimitContent step comes
 * first, plus a tip text.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of user/v1/useAppLimit.
 */
public class UserLimitResponse {
    /**
     * User may go on
     */
    private boolean result;

    /**
     * What the user must do first
     */
    private LimitContent content;

    /**
     * Tip shown
     */
    private String tip;

    public boolean isResult() {
        return result;
    }

    /**
     * Returns null when unset, and a switch on a null enum throws NullPointerException, so check
     * for null first.
     */
    public LimitContent getContent() {
        return content;
    }

    public String getTip() {
        return tip;
    }

    /**
     * What a limited user must do.
     */
    public enum LimitContent {
        BIND_MOBILE,
        AUTH_REAL_NAME;
    }
}
