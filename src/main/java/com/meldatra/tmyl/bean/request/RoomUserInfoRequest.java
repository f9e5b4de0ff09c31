/*
 * Names a room and one target user in it; the constructor fixes both ids.
 */
package com.meldatra.tmyl.bean.request;

/**
 * room/v1/userInfo 的请求体
 */
public class RoomUserInfoRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 目标用户id
     */
    private String targetUserId;

    public RoomUserInfoRequest(String roomId, String targetUserId) {
        this.roomId = roomId;
        this.targetUserId = targetUserId;
    }
}
