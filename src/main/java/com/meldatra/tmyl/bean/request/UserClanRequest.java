/*
 * Names one user by uid, fixed in the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 用户家族 request
 */
public class UserClanRequest {

    /**
     * 用户uid
     */
    private String uid;

    public UserClanRequest(String uid) {
        this.uid = uid;
    }
}
