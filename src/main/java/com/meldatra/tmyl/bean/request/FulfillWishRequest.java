package com.meldatra.tmyl.bean.request;

/**
 * wish/v1/fulfillWish 的请求体
 */
public class FulfillWishRequest {
    /**
     * 主播id
     */
    private String anchorId;
    /**
     * 心愿id
     */
    private String wishId;
    /**
     * 支付项id
     */
    private String pid;

    public FulfillWishRequest(String anchorId, String wishId, String pid) {
        this.anchorId = anchorId;
        this.wishId = wishId;
        this.pid = pid;
    }
}
