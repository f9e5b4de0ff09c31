/*
 * Commands a user can run on a mic seat, each carrying the Chinese menu text that getDesc returns.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Commands on a mic seat.
 */
public enum MicCmd {
    UP("上麦"),
    INVITE("邀请上麦"),
    DOWN("下麦"),
    KICK("抱下麦"),
    FORBID("禁麦"),
    UN_FORBID("解除禁麦");

    /**
     * Menu text.
     */
    private String desc;

    MicCmd(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
