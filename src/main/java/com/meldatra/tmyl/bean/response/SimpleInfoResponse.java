/*
 * Holds a user's id, nickname, avatar, city and intimacy, read only through getters.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of user/v1/simpleInfo.
 */
public class SimpleInfoResponse {
    /**
     * User id
     */
    private String userId;

    /**
     * Nickname
     */
    private String nickname;

    /**
     * Avatar url
     */
    private String avatar;

    /**
     * Intimacy value as shown
     */
    private String intimacy;

    /**
     * Whether the two users are intimate
     */
    private boolean isIntimacy;

    /**
     * City
     */
    private String city;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns the shown intimacy text. The separate isIntimacy flag is read through isIntimacy, so
     * the two can disagree, and nothing here reconciles them.
     */
    public String getIntimacy() {
        return intimacy;
    }

    /**
     * False unless assigned.
     */
    public boolean isIntimacy() {
        return isIntimacy;
    }

    public String getCity() {
        return city;
    }
}
