/*
 * Clears the screen of the room whose id the constructor fixes.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 房间清屏 request
 */
public class ClearScreenRequest {

    /**
     * 房间id
     */
    private String roomId;

    public ClearScreenRequest(String roomId) {
        this.roomId = roomId;
    }
}
