/*
 * Carries the reloaded RoomInfoResponse. The constructor takes it by reference, and getRoomInfo
 * hands it out as is.
 */
package com.meldatra.tmyl.bean.rxbus;

import com.meldatra.tmyl.bean.response.RoomInfoResponse;

/**
 * Posted when the current room's info was reloaded.
 */
public class RoomUpdateEvent {
    /**
     * The reloaded room info.
     */
    private RoomInfoResponse roomInfo;

    public RoomUpdateEvent(RoomInfoResponse roomInfo) {
        this.roomInfo = roomInfo;
    }

    public RoomInfoResponse getRoomInfo() {
        return roomInfo;
    }
}
