/*
 * Names a room and a mic seat index for the video lock switch; both are fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 锁定麦位视频开关 request
 */
public class LockVideoSwitchRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 麦位序号
     */
    private int micIndex;

    public LockVideoSwitchRequest(String roomId, int micIndex) {
        this.roomId = roomId;
        this.micIndex = micIndex;
    }
}
