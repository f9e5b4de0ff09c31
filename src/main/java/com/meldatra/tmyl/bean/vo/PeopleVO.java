package com.meldatra.tmyl.bean.vo;

/**
 * A person in a list: a tribe's member, or one who can be invited.
 */
public class PeopleVO {
    private String userId;
    private String nickname;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }
}
