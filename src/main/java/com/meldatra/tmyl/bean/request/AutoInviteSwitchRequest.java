package com.meldatra.tmyl.bean.request;

/**
 * room/v1/mic/autoInvite/switch 的请求体
 */
public class AutoInviteSwitchRequest {
}
