/*
 * Sets an auction price for a room. The room id and the integer price are both given through
 * setters.
 */
package com.meldatra.tmyl.bean.request;

/**
 * roomGame/v1/auction/priceSetting 的请求体
 */
public class AuctionPriceSettingRequest {
    private String roomId;
    private int price;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
