/*
 * Adds a gift wish. giftId, num and the bare int type are set through setters and default to null,
 * 0 and 0.
 */
package com.meldatra.tmyl.bean.request;

/**
 * wish/v1/addMyWish 的请求体
 */
public class WishGiftRequest {
    private String giftId;
    private int num;
    private int type;

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setType(int type) {
        this.type = type;
    }
}
