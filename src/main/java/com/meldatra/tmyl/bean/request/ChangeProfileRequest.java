/*
 * Holds a profile change: avatar, nickname, birthday, province, city, profession, slogan, the
 * portrait consent flag and three tag lists. Every field is an object type, so any field that is
 * not set stays null. Each field has its own setter.
 */
package com.meldatra.tmyl.bean.request;

import java.util.List;

/**
 * 修改个人资料 request
 */
public class ChangeProfileRequest {

    /**
     * 头像
     */
    private String avatar;

    /**
     * 昵称
     */
    private String nickname;

    /**
     * 生日
     */
    private String birthday;

    /**
     * 省份
     */
    private String state;

    /**
     * 城市
     */
    private String city;

    /**
     * 职业
     */
    private String profession;

    /**
     * 个性签名
     */
    private String slogan;

    /**
     * 是否同意肖像权授权
     */
    private Boolean agreeRightToPortrait;

    /**
     * 标签id
     */
    private List<Integer> tags;

    /**
     * 个人标签
     */
    private List<String> grTags;

    /**
     * 兴趣标签
     */
    private List<String> xqTags;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    /**
     * This is a Boolean rather than a boolean, so it can stay null instead of defaulting to false.
     */
    public void setAgreeRightToPortrait(Boolean agreeRightToPortrait) {
        this.agreeRightToPortrait = agreeRightToPortrait;
    }

    /**
     * The list is stored as passed, not copied, so later changes to it show up in the request. Tag
     * ids are integers here, while grTags and xqTags hold strings.
     */
    public void setTags(List<Integer> tags) {
        this.tags = tags;
    }

    /**
     * grTags and xqTags are the only fields with getters, so they are the only values that can be
     * read back.
     */
    public List<String> getGrTags() {
        return grTags;
    }

    public void setGrTags(List<String> grTags) {
        this.grTags = grTags;
    }

    public List<String> getXqTags() {
        return xqTags;
    }

    public void setXqTags(List<String> xqTags) {
        this.xqTags = xqTags;
    }
}
