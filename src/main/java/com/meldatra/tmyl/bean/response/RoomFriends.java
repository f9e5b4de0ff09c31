/*
 * Adds the friend's nickname to MailRoom's room fields, so one item shows both.
 */
package com.meldatra.tmyl.bean.response;

/**
 * An item of room/v1/getRoomFriends: a friend and the live room the friend is in.
 */
public class RoomFriends extends MailRoom {
    /**
     * Friend's nickname
     */
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
