/*
 * Data for the invite-friend home: the user's invite code, the total award as a display string,
 * and the rule text.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of invite/friend/home.
 */
public class InviteFriendHomeResponse {
    private String inviteCode;
    private String totalAward;
    private String rule;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getTotalAward() {
        return totalAward;
    }

    public String getRule() {
        return rule;
    }
}
