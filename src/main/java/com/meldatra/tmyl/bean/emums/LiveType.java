/*
 * Enumerates the live room kinds a user can open, each carrying the Chinese tab title that getDesc
 * returns.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Kinds of live room a user can open.
 */
public enum LiveType {
    LIVE_1P("视频直播"),
    LIVE_3P("三人直播"),
    LIVE_9P("语音直播");

    /**
     * Tab title.
     */
    private String desc;

    LiveType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
