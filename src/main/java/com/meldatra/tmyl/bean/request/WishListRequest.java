/*
 * Asks for one user's wishes; userId stays null until setUserId runs.
 */
package com.meldatra.tmyl.bean.request;

/**
 * wish/v1/getWishes 的请求体
 */
public class WishListRequest {
    /**
     * The anchor whose wishes are asked for.
     */
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
