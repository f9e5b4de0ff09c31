/*
 * Tells whether to ask the user to confirm an inviter, and gives the invitation code for that
 * prompt. An absent flag reads false.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of user/v1/checkShowInviteCode.
 */
public class CheckShowInviteCodeResponse {
    /**
     * Ask the user to confirm the inviter
     */
    private boolean showConfirmInviterPop;

    /**
     * Invitation code to confirm
     */
    private String invitationCode;

    public boolean isShowConfirmInviterPop() {
        return showConfirmInviterPop;
    }

    public String getInvitationCode() {
        return invitationCode;
    }
}
