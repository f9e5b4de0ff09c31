/*
 * Adds a follow flag to every UserInfoBean field and method, isMale and isFemale included.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of user/v1/detail: another user's profile, as the user's own is sent, and
 * whether the session user follows them.
 */
public class UserDetailResponse extends UserInfoBean {
    /**
     * The session user follows this user.
     */
    private boolean follow;

    public boolean isFollow() {
        return follow;
    }
}
