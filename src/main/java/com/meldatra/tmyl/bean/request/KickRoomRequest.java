/*
 * Removes a target user from a room, and isBlock decides whether the same call also blocks them.
 * All three values are fixed by the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 踢出房间 request
 */
public class KickRoomRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 目标用户id
     */
    private String targetUserId;

    /**
     * 是否同时拉黑
     */
    private boolean isBlock;

    public KickRoomRequest(String roomId, String targetUserId, boolean isBlock) {
        this.roomId = roomId;
        this.targetUserId = targetUserId;
        this.isBlock = isBlock;
    }
}
