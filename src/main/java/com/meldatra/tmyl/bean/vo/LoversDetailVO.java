package com.meldatra.tmyl.bean.vo;

/**
 * Lovers detail: the user's and the lover's nicknames and their love value.
 */
public class LoversDetailVO {
    private String nickname;
    private String loveNickname;
    private String loveValue;

    public String getNickname() {
        return nickname;
    }

    public String getLoveNickname() {
        return loveNickname;
    }

    public String getLoveValue() {
        return loveValue;
    }
}
