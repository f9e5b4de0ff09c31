/*
 * A user in a friend-type list: id, nickname and intimacy. intimacy is a String and may be null in
 * lists other than the close-friend rank.
 */
package com.meldatra.tmyl.bean.vo;

/**
 * A user of a friends, friend-application, close-friend or black list.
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

    /**
     * Intimacy, in the close-friend rank.
     */
    private String intimacy;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIntimacy() {
        return intimacy;
    }
}
