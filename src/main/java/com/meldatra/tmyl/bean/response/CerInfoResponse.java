/*
 * Reports two separate verification results as plain booleans. Both are false until filled, so an
 * unfilled response reads as not verified.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of CerCenter/v1/cerInfo.
 */
public class CerInfoResponse {
    /**
     * The real-name verification is passed.
     */
    private boolean realPersonCer;

    /**
     * The avatar (real person) verification is passed.
     */
    private boolean avatarCer;

    public boolean isRealPersonCer() {
        return realPersonCer;
    }

    public boolean isAvatarCer() {
        return avatarCer;
    }
}
