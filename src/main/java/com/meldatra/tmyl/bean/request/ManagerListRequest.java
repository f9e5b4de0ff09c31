/*
 * Names the room whose manager list is wanted; fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

/**
 * room/v1/managerList 的请求体
 */
public class ManagerListRequest {
    /**
     * 房间id
     */
    private String roomId;

    public ManagerListRequest(String roomId) {
        this.roomId = roomId;
    }
}
