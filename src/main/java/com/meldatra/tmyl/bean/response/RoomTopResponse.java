/*
 * Holds the pinned rooms as MailRoom items; getList returns the stored list, null if never
 * assigned.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of room/v1/getRoomTop: the rooms pinned above the room list.
 */
public class RoomTopResponse {
    /**
     * Pinned rooms
     */
    private List<MailRoom> list;

    public List<MailRoom> getList() {
        return list;
    }
}
