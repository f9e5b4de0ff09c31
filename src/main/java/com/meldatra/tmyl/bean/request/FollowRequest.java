/*
 * Carries a user uid and a follow flag, both fixed at construction because the class has no
 * setters.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 关注/取消关注 request
 */
public class FollowRequest {

    /**
     * 用户uid
     */
    private String uid;

    /**
     * true 关注，false 取消关注
     */
    private boolean follow;

    public FollowRequest(String uid, boolean follow) {
        this.uid = uid;
        this.follow = follow;
    }
}
