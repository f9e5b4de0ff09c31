/*
 * Names a room the user is still in and that room's mode; both are read only through getters.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.RoomMode;

/**
 * Response of room/v1/roomCheck.
 */
public class RoomCheckResponse {
    /**
     * Room the user is still in
     */
    private String roomId;

    /**
     * Mode of that room; null when unknown
     */
    private RoomMode mode;

    public String getRoomId() {
        return roomId;
    }

    /**
     * Check for null before switching on it.
     */
    public RoomMode getMode() {
        return mode;
    }
}
