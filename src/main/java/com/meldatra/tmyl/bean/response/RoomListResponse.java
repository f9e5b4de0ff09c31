package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/roomList.
 */
public class RoomListResponse {
}
