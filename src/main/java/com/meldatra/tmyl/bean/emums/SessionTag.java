/*
 * Conversation tags, each with the Chinese name that getDesc returns; a friend tag is the only
 * one.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Conversation tags.
 */
public enum SessionTag {
    FRIEND("好友");

    /**
     * Tag name.
     */
    private String desc;

    SessionTag(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
