package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/chatUserInfo.
 */
public class ChatUserInfoResponse {
}
