package com.meldatra.tmyl.bean.request;

/**
 * 确认推荐码 request
 */
public class ConfirmInviteCodeRequest {
}
