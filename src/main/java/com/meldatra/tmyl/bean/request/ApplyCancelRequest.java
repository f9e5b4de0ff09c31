/*
 * Cancels a mic application in the room whose id the constructor fixes.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 取消上麦申请 request
 */
public class ApplyCancelRequest {

    /**
     * 房间id
     */
    private String roomId;

    public ApplyCancelRequest(String roomId) {
        this.roomId = roomId;
    }
}
