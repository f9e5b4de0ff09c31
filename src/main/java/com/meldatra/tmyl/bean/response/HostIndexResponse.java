/*
 * Host center summary: level name, income and next level, all kept as display strings as sent. Any
 * missing field stays null.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of anchorCenter/v1/getIndex, anchorCenter/v1/getInfoByLevel.
 */
public class HostIndexResponse {
    private String levelName;
    private String income;
    private String nextLevel;

    public String getLevelName() {
        return levelName;
    }

    public String getIncome() {
        return income;
    }

    public String getNextLevel() {
        return nextLevel;
    }
}
