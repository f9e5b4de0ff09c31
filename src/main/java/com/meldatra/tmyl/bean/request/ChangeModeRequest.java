/*
 * Asks to switch a room to the given RoomMode. The room id and the target mode are both set once,
 * in the constructor.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RoomMode;

/**
 * 切换房间模式 request
 */
public class ChangeModeRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 目标房间模式
     */
    private RoomMode targetMode;

    public ChangeModeRequest(String roomId, RoomMode targetMode) {
        this.roomId = roomId;
        this.targetMode = targetMode;
    }
}
