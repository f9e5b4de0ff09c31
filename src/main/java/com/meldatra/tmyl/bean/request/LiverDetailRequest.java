/*
 * Identifies a lovers detail lookup by user id, love id and room id, all three fixed by the
 * constructor with no setters.
 */
package com.meldatra.tmyl.bean.request;

/**
 * lovers/v1/getLover 的请求体
 */
public class LiverDetailRequest {
    /**
     * 用户id
     */
    private String userId;

    /**
     * 情侣id
     */
    private String loveId;

    /**
     * 房间id
     */
    private String roomId;

    public LiverDetailRequest(String userId, String loveId, String roomId) {
        this.userId = userId;
        this.loveId = loveId;
        this.roomId = roomId;
    }
}
