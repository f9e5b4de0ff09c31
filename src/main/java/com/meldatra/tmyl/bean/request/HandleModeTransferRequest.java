/*
 * Answers a room-mode transfer invitation with an accept flag, the room id and the RoomMode
 * concerned, each filled by a setter; accept stays false if never set.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RoomMode;

/**
 * 处理房间模式转换邀请 request
 */
public class HandleModeTransferRequest {

    /**
     * 是否接受
     */
    private boolean accept;

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 房间模式
     */
    private RoomMode mode;

    public void setAccept(boolean accept) {
        this.accept = accept;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setMode(RoomMode mode) {
        this.mode = mode;
    }
}
