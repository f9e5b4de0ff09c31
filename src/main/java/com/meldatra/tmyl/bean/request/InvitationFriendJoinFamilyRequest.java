/*
 * Holds a family id and an invited user id, both fixed at construction; only the user id can be
 * read back.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 分享添加家族 request
 */
public class InvitationFriendJoinFamilyRequest {
    private String familyId;
    private String userId;

    public InvitationFriendJoinFamilyRequest(String familyId, String userId) {
        this.familyId = familyId;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
