/*
 * Holds one level name, read through getLevelName.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of anchorCenter/v1/myTeam/teamLevel.
 */
public class TeamLevelResponse {
    private String levelName;

    public String getLevelName() {
        return levelName;
    }
}
