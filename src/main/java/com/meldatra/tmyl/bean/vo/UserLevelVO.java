package com.meldatra.tmyl.bean.vo;

/**
 * User level.
 */
public class UserLevelVO {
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
