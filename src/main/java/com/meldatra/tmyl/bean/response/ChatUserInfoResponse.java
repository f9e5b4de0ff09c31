/*
 * Holds a chat user's nickname, family role and family name, read through getters. Nothing in the
 * class sets them, so absent ones read as null.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.FamilyRole;

/**
 * Response of family/v1/chatUserInfo.
 */
public class ChatUserInfoResponse {
    private String nickname;
    private FamilyRole role;
    private String familyName;

    public String getNickname() {
        return nickname;
    }

    public FamilyRole getRole() {
        return role;
    }

    public String getFamilyName() {
        return familyName;
    }
}
