/*
 * Applies for a mic slot in a room. micPos is a boxed Integer, so it can be passed as null.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 申请上麦 request
 */
public class ApplyMicRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 麦位，为 null 时由服务端分配
     */
    private Integer micPos;

    public ApplyMicRequest(String roomId, Integer micPos) {
        this.roomId = roomId;
        this.micPos = micPos;
    }
}
