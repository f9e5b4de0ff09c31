/*
 * Paged auction record query that adds a room id to the paging fields of PagerRequest.
 */
package com.meldatra.tmyl.bean.request;

/**
 * roomGame/v1/auction/record 的请求体
 */
public class AuctionRecordRequest extends PagerRequest {
    private String roomId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
