package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.FamilyRole;

/**
 * A family member in the member list.
 */
public class MemberListVO {
    /**
     * User id.
     */
    private String userId;

    /**
     * Nick name.
     */
    private String nickName;

    /**
     * Role.
     */
    private FamilyRole role;

    /**
     * First letter of the nickname, "#" for others, "@" for members with a job.
     */
    private String nameWord;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public FamilyRole getRole() {
        return role;
    }

    public String getNameWord() {
        return nameWord;
    }

    public void setNameWord(String nameWord) {
        this.nameWord = nameWord;
    }
}
