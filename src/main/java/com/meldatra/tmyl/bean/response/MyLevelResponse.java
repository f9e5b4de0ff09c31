package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/myLevel.
 */
public class MyLevelResponse {
    /**
     * Level, and what the next one takes
     */
    private int level;
    private String desc;

    public int getLevel() {
        return level;
    }

    public String getDesc() {
        return desc;
    }
}
