/*
 * One home page entry: a Type naming what it opens, and the menu name shown. An unset type makes
 * getType return null, and a switch on a null enum throws NullPointerException.
 */
package com.meldatra.tmyl.bean.vo;

/**
 * An entry at the top of the home page.
 */
public class HomeTopGameVO {
    /**
     * What the entry opens.
     */
    private Type type;

    public Type getType() {
        return type;
    }

    public enum Type {
        ONE_KEY_MATCH,
        VIDEO_DATING,
        INTERACTIVE_LIVE,
        CHAT_MIKE,
        VOICE_ROOM,
        FAMILY_GROUP,
        TOPIC_SQUARE,
        HUNDRED_RESPONSES,
        INVITE_FRIEND
    }

    /**
     * Menu entry name
     */
    private String name;

    public String getName() {
        return name;
    }
}
