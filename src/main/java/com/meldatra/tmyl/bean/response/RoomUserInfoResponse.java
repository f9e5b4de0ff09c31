package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Gender;

/**
 * Response of room/v1/userInfo.
 */
public class RoomUserInfoResponse {
    /**
     * User id
     */
    private String id;

    /**
     * Nickname
     */
    private String nickname;

    /**
     * Avatar url
     */
    private String avatar;

    /**
     * Gender
     */
    private Gender gender;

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

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public Gender getGender() {
        return gender;
    }

    public Integer getAge() {
        return age;
    }

    public String getArea() {
        return area;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isFollow() {
        return follow;
    }
}
