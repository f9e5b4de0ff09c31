/*
 * Carries only the RoomMode for opening a room, without the list-visibility flag that
 * OpenRoomRequest has.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RoomMode;

/**
 * room/v1/openRoom 的请求体
 */
public class OpenRoomRequestV2 {
    private RoomMode mode;

    public void setMode(RoomMode mode) {
        this.mode = mode;
    }
}
