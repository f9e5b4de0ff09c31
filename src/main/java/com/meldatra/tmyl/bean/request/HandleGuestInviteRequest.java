/*
 * Mutable request naming a user, a room and an int inviteHandle choice; each field has only a
 * setter, and the int stays 0 until set.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 处理嘉宾邀请 request
 */
public class HandleGuestInviteRequest {

    /**
     * 用户uid
     */
    private String uid;

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 处理方式
     */
    private int inviteHandle;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setInviteHandle(int inviteHandle) {
        this.inviteHandle = inviteHandle;
    }
}
