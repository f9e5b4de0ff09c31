package com.meldatra.tmyl.bean.request;

/**
 * room/v1/roomList 的请求体
 */
public class RoomListRequest {
}
