/*
 * Host team summary: team name, member count and income. Income is a display string, while
 * memberCount is an int that reads 0 when absent; MyTeamResponse extends this class to reuse these
 * fields.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of anchorCenter/v1/myTeam.
 */
public class HostTeamResponse {
    private String teamName;
    private int memberCount;
    private String income;

    public String getTeamName() {
        return teamName;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getIncome() {
        return income;
    }
}
