/*
 * Names the room whose owner welcome message is wanted; fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 房主欢迎语 request
 */
public class OwnerWelcomeRequest {

    /**
     * 房间id
     */
    private String roomId;

    public OwnerWelcomeRequest(String roomId) {
        this.roomId = roomId;
    }
}
