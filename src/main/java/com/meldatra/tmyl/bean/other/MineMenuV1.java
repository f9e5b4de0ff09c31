/*
 * Entries of the V1 mine page, each with a fixed Chinese title and an optional text at the end of
 * the entry.
 */
package com.meldatra.tmyl.bean.other;

/**
 * Entries of the "mine" page in the V1 style.
 */
public enum MineMenuV1 {
    CHAT_SET("聊天设置"),
    DO_TASK("做任务"),
    MINE_GOLD("我的金币"),
    MINE_RED_ENVELOPE("我的红包"),
    PARTY_REWARD("派对奖励"),
    INVITE_REWARD("邀请奖励"),
    MINE_MY_LEVEL("我的等级"),
    NOBLE("贵族特权"),
    PARTY_VIP("派对会员"),
    BEAUTY_SET("美颜设置"),
    CONTACT_SERVER("联系客服"),
    SET("设置");

    /**
     * Entry title.
     */
    private String title;

    /**
     * Text shown at the entry's end, e.g. the red envelope amount.
     */
    private String desc;

    MineMenuV1(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Sets the text at the entry's end and returns the entry, so it can be added in one call.
     */
    public MineMenuV1 setDesc(String desc) {
        this.desc = desc;
        return this;
    }
}
