package com.meldatra.tmyl.bean.response;

/**
 * Response of call/v1/sendCallInvitation.
 */
public class CallSendInvitationResponse {
}
