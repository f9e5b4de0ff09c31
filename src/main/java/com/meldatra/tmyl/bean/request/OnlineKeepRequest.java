/*
 * Keeps presence alive in a room by naming the room id and its RoomMode, both fixed when the
 * request is built.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RoomMode;

/**
 * 房间在线保活 request
 */
public class OnlineKeepRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 房间模式
     */
    private RoomMode mode;

    public OnlineKeepRequest(String roomId, RoomMode mode) {
        this.roomId = roomId;
        this.mode = mode;
    }
}
