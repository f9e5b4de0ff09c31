/*
 * Keeps the last room's id and whether the user owned it after leaving, plus the id of a room
 * being transferred. initRoomStashData fills the first two from a RoomInfoResponse.
 * refreshTransedRoomId copies whatever lastRoomId holds at that moment, so it must run after the
 * matching init.
 */
package com.meldatra.tmyl.bean.other;

import com.meldatra.tmyl.bean.emums.RoomRole;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;

/**
 * What is kept of the last room after leaving it, for its end and transfer screens.
 */
public class RoomStashData {
    /**
     * Id of the last room entered.
     */
    private String lastRoomId;

    /**
     * Whether the user owned the last room.
     */
    private boolean owner;

    /**
     * Id of the room that was transferred to another mode.
     */
    private String transedRoomId;

    public String getLastRoomId() {
        return lastRoomId;
    }

    public boolean isOwner() {
        return owner;
    }

    public String getTransedRoomId() {
        return transedRoomId;
    }

    /**
     * A null room leaves the stash as it is.
     */
    public void initRoomStashData(RoomInfoResponse roomInfo) {
        if (roomInfo == null) {
            return;
        }
        lastRoomId = roomInfo.getId();
        // owner is true only for RoomRole.OWNER; a MANAGER counts as not the owner.
        owner = roomInfo.getRole() == RoomRole.OWNER;
    }

    /**
     * Marks the last room as the one being transferred.
     */
    public void refreshTransedRoomId() {
        transedRoomId = lastRoomId;
    }
}
