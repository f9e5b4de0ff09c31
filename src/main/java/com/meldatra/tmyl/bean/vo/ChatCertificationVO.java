/*
 * Holds the two check flags a user needs to chat. Both default to false when unset, so a missing
 * value reads as not passed.
 */
package com.meldatra.tmyl.bean.vo;

/**
 * Certification state needed to chat.
 */
public class ChatCertificationVO {
    /**
     * Whether the user passed the real-person (avatar) check.
     */
    private boolean realPersonAuth;

    /**
     * Whether the user passed the real-name check.
     */
    private boolean realNameAuth;

    public boolean isRealPersonAuth() {
        return realPersonAuth;
    }

    public boolean isRealNameAuth() {
        return realNameAuth;
    }
}
