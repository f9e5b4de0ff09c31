package com.meldatra.tmyl.bean.request;

/**
 * room/v1/roomList 的请求体：分页
 */
public class RoomListRequest extends PagerRequest {
}
