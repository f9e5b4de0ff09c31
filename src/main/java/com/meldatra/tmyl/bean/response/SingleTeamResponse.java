/*
 * Holds a team's name and member count; the count reads zero when never assigned.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/singleTeam.
 */
public class SingleTeamResponse {
    private String teamName;
    private int memberCount;

    public String getTeamName() {
        return teamName;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
