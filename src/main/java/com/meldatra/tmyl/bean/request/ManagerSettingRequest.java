/*
 * Applies an int command to a target user in a room; the command is stored unchecked, and all
 * three values are fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 房间管理员设置 request
 */
public class ManagerSettingRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 目标用户id
     */
    private String targetUserId;

    /**
     * 操作指令
     */
    private int cmd;

    public ManagerSettingRequest(String roomId, String targetUserId, int cmd) {
        this.roomId = roomId;
        this.targetUserId = targetUserId;
        this.cmd = cmd;
    }
}
