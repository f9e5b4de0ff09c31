/*
 * Extends GiftVO with a gift's name, picture url and coin price for the gift panel, and inherits
 * whatever GiftVO holds unchanged.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.GiftVO;

/**
 * Response of gift/v1/giftList: one gift of the gift panel.
 */
public class GiftListResponse extends GiftVO {
    /**
     * Gift name
     */
    private String giftName;

    /**
     * Picture url
     */
    private String giftImgUrl;

    /**
     * Price in coins
     */
    private int coins;

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public int getCoins() {
        return coins;
    }
}
