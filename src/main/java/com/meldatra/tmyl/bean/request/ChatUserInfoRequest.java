/*
 * Asks for a user's chat info within a family. It carries the user id and the family id, both
 * fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

/**
 * family/v1/chatUserInfo 的请求体
 */
public class ChatUserInfoRequest {
    private String userId;
    private String familyId;

    public ChatUserInfoRequest(String userId, String familyId) {
        this.userId = userId;
        this.familyId = familyId;
    }
}
