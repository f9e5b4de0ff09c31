/*
 * Holds a room user's profile card: nickname, avatar, age, area, description and whether the
 * current user follows them, all read only.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/userInfo.
 */
public class RoomUserInfoResponse {
    /**
     * Nickname
     */
    private String nickname;

    /**
     * Avatar url
     */
    private String avatar;

    /**
     * Age
     */
    private Integer age;

    /**
     * Area
     */
    private String area;

    /**
     * Self description
     */
    private String desc;

    /**
     * Current user follows this user
     */
    private boolean follow;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * A boxed Integer, so it may be null; unboxing it without a check throws NullPointerException.
     */
    public Integer getAge() {
        return age;
    }

    public String getArea() {
        return area;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * False unless assigned.
     */
    public boolean isFollow() {
        return follow;
    }
}
