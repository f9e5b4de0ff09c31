package com.meldatra.tmyl.bean.request;

/**
 * room/v1/modifyGuestFc 的请求体
 */
public class GuestFcRequest {
}
