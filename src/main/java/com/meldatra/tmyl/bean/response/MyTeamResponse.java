package com.meldatra.tmyl.bean.response;

/**
 * Response of hostLevel/v1/getMyTeam.
 */
public class MyTeamResponse {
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
