/*
 * A Serializable family member: id, nickname, FamilyRole and a rank value kept as a String, plus a
 * ban flag and banTimeStr, which gives the ban's end as text. All fields are private with getters
 * only.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.FamilyRole;

import java.io.Serializable;

/**
 * A family member.
 */
public class FamilyMemberVO implements Serializable {
    private String userId;
    private String nickName;
    private FamilyRole role;
    /**
     * The member's value in a rank list (contribution or closeness)
     */
    private String value;
    /**
     * Whether the member may not speak in the family group, and until when
     */
    private boolean ban;
    /**
     * Kept as display text, not a timestamp, so nothing here can compare it or count it down.
     */
    private String banTimeStr;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public FamilyRole getRole() {
        return role;
    }

    public String getValue() {
        return value;
    }

    public boolean isBan() {
        return ban;
    }

    public String getBanTimeStr() {
        return banTimeStr;
    }
}
