/*
 * A room entry shown in lists, with only its id and name; both stay null when the server leaves
 * them out.
 */
package com.meldatra.tmyl.bean.response;

/**
 * A live room in a list: the message list header, the room list.
 */
public class MailRoom {
    /**
     * Room id
     */
    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    /**
     * Room name
     */
    private String roomName;

    public String getRoomName() {
        return roomName;
    }
}
