/*
 * Invites a user to a date in a room. It carries the room id, the target uid and an optional mic
 * slot, each given by its own setter.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 约会邀请 request
 */
public class DateInviteRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 目标用户uid
     */
    private String targetUid;

    /**
     * 麦位，为 null 时由服务端分配
     */
    private Integer micPos;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    /**
     * micPos stays null if this setter is never called.
     */
    public void setMicPos(Integer micPos) {
        this.micPos = micPos;
    }
}
