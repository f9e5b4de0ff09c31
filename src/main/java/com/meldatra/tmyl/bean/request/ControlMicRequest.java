/*
 * Sends one MicCmd command for a room's mic slots, together with the user and the slot it targets.
 * All four values are set through setters.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.MicCmd;

/**
 * 麦位操作 request
 */
public class ControlMicRequest {

    /**
     * 操作指令
     */
    private MicCmd cmd;

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 目标用户id
     */
    private String targetUserId;

    /**
     * 目标麦位
     */
    private Integer targetPosition;

    public void setCmd(MicCmd cmd) {
        this.cmd = cmd;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    /**
     * targetPosition is a boxed Integer, so it stays null unless it is set.
     */
    public void setTargetPosition(Integer targetPosition) {
        this.targetPosition = targetPosition;
    }
}
