package com.meldatra.tmyl.bean.vo;

/**
 * A friend, or a user asking to become one.
 */
public class FriendVO {
    /**
     * User id.
     */
    private String id;

    /**
     * Nickname.
     */
    private String nickname;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }
}
