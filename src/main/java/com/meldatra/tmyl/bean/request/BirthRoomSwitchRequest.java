/*
 * Switches the birthday room feature of one room, using a SwitchType value. The room id and the
 * type are fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.SwitchType;

/**
 * 生日房开关 request
 */
public class BirthRoomSwitchRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 类型
     */
    private SwitchType type;

    public BirthRoomSwitchRequest(String roomId, SwitchType type) {
        this.roomId = roomId;
        this.type = type;
    }
}
