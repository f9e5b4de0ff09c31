/*
 * Invites a family member into a room by naming the family, the invited user and the room; all
 * three fields start null and are filled only through their setters, in any order.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 邀请家族成员进房 request
 */
public class InvitationUserJoinRoomRequest {

    /**
     * 家族id
     */
    private String familyId;

    /**
     * 被邀请的用户id
     */
    private String invitationUserId;

    /**
     * 房间id
     */
    private String roomId;

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setInvitationUserId(String invitationUserId) {
        this.invitationUserId = invitationUserId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
