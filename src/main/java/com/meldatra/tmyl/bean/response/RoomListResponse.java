package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/roomList: a page of live rooms.
 */
public class RoomListResponse extends RoomListIncludeAdResponse {
}
