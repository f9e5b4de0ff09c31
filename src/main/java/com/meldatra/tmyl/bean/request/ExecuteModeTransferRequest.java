/*
 * Carries out a room mode change to a RoomMode. Unlike ChangeModeRequest, the room id and the mode
 * are set by setters.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RoomMode;

/**
 * 执行房间模式转换 request
 */
public class ExecuteModeTransferRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 房间模式
     */
    private RoomMode mode;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setMode(RoomMode mode) {
        this.mode = mode;
    }
}
