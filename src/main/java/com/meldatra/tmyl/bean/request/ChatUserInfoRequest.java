package com.meldatra.tmyl.bean.request;

/**
 * family/v1/chatUserInfo 的请求体
 */
public class ChatUserInfoRequest {
}
