/*
 * Holds a room user's id, avatar and nickname, read only through getters, plus a follow flag with
 * a setter.
 */
package com.meldatra.tmyl.bean.response;

/**
 * A user as lists of a room show it.
 */
public class SPUser {
    /**
     * User id
     */
    private String id;

    /**
     * Avatar url
     */
    private String avatar;

    /**
     * Nickname
     */
    private String nickname;

    /**
     * User follows this user
     */
    private boolean follow;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Changes only this object's flag; nothing here sends the change anywhere.
     */
    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
