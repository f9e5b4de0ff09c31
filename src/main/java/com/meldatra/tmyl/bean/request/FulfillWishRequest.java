/*
 * Request body holding a wish id, an anchor id and a pid; each field starts null and is filled
 * only through its own setter.
 */
package com.meldatra.tmyl.bean.request;

/**
 * wish/v1/fulfillWish 的请求体
 */
public class FulfillWishRequest {
    private String wishId;
    private String anchorId;
    private String pid;

    public void setWishId(String wishId) {
        this.wishId = wishId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
