/*
 * Carries the room id for leave-mic info, set through its only setter.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 下麦信息 request
 */
public class LeaveMicInfoRequest {

    /**
     * 房间id
     */
    private String roomId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
