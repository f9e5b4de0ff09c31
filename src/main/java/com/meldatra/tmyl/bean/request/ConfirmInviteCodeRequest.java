/*
 * Confirms one invitation code. The code is the only value and is set once in the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 确认推荐码 request
 */
public class ConfirmInviteCodeRequest {
    /**
     * The invitation code the user confirms
     */
    private String invitationCode;

    public ConfirmInviteCodeRequest(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
