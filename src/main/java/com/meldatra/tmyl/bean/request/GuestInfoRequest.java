package com.meldatra.tmyl.bean.request;

/**
 * room/v1/getGuestInfo 的请求体
 */
public class GuestInfoRequest {
}
