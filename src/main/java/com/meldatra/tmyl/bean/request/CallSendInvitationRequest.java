package com.meldatra.tmyl.bean.request;

/**
 * call/v1/sendCallInvitation 的请求体
 */
public class CallSendInvitationRequest {
}
