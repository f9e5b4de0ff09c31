/*
 * Each banner item is built by one of two constructors. The resId constructor leaves url null, and
 * the url constructor leaves resId at 0. The nested Type says whether a click leads to recharge or
 * to SVIP.
 */
package com.meldatra.tmyl.bean.other;

/**
 * One item of the banner in a conversation: a local picture or a picture url.
 */
public class ConversationAdBean {
    /**
     * What a click on the item opens.
     */
    private Type type;

    /**
     * Local picture, when url is empty.
     */
    private int resId;

    /**
     * Picture url.
     */
    private String url;

    public ConversationAdBean(Type type, int resId) {
        this.type = type;
        this.resId = resId;
    }

    /**
     * resId stays at the int default of 0 here.
     */
    public ConversationAdBean(Type type, String url) {
        this.type = type;
        this.url = url;
    }

    public Type getType() {
        return type;
    }

    public int getResId() {
        return resId;
    }

    public String getUrl() {
        return url;
    }

    public enum Type {
        RECHARGE,
        SVIP
    }
}
