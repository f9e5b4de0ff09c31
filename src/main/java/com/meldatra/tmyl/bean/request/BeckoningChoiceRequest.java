/*
 * Records one heart choice in a room: which room, which beckoning round and which target user. All
 * three ids are set by setters, and none of them can be read back.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 心动选择 request
 */
public class BeckoningChoiceRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 心动环节id
     */
    private String beckoningId;

    /**
     * 目标用户id
     */
    private String targetId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setBeckoningId(String beckoningId) {
        this.beckoningId = beckoningId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
