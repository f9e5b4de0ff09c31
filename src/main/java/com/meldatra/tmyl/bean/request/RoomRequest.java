/*
 * Carries only a room id, fixed when the object is built.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 只带房间id的房间 request
 */
public class RoomRequest {

    /**
     * 房间id
     */
    private String roomId;

    public RoomRequest(String roomId) {
        this.roomId = roomId;
    }
}
