/*
 * Holds the nickname offered on the registration form, read through getNickname; null if never
 * assigned.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of user/v1/getRegInfo: what the registration form starts with.
 */
public class RegInfoResponse {
    /**
     * A nickname offered to the new user.
     */
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
