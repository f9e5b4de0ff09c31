/*
 * Request body for accepting a date invite. It sends the invite id and the room id together, each
 * set through its own setter.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 接受约会邀请 request
 */
public class AcceptDateInviteRequest {

    /**
     * 邀请id
     */
    private String inviteId;

    /**
     * 房间id
     */
    private String roomId;

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
