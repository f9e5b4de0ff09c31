package com.meldatra.tmyl.bean.request;

/**
 * wish/v1/getWishes 的请求体
 */
public class WishListRequest {
    /**
     * 主播id
     */
    private String userId;

    public WishListRequest(String userId) {
        this.userId = userId;
    }
}
