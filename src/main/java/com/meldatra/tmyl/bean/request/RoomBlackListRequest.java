package com.meldatra.tmyl.bean.request;

/**
 * room/v1/roomBlackList 的请求体
 */
public class RoomBlackListRequest {
}
