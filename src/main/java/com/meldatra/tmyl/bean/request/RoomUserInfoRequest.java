package com.meldatra.tmyl.bean.request;

/**
 * room/v1/userInfo 的请求体
 */
public class RoomUserInfoRequest {
}
