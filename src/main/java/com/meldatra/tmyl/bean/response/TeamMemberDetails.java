/*
 * Holds a team member's nickname, join time and income, all kept as Strings and read only through
 * getters.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of anchorCenter/v1/myTeam/memberDetails.
 */
public class TeamMemberDetails {
    private String nickname;
    private String joinTime;
    private String income;

    public String getNickname() {
        return nickname;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public String getIncome() {
        return income;
    }
}
