package com.meldatra.tmyl.bean.vo;

/**
 * Tip shown on top of the message list.
 */
public class MsgListTopTipVO {
    /**
     * Whether to show it.
     */
    private boolean enableShow;

    /**
     * Content.
     */
    private String content;

    /**
     * What the tip asks for.
     */
    private Type type;

    public boolean isEnableShow() {
        return enableShow;
    }

    public String getContent() {
        return content;
    }

    public Type getType() {
        return type;
    }

    public enum Type {
        REAL_VERIFY
    }
}
