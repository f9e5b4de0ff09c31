package com.meldatra.tmyl.bean.response;

/**
 * Live room shown in the message list header.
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
