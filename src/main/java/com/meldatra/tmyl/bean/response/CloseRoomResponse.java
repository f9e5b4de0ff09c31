package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/closeRoom.
 */
public class CloseRoomResponse {
}
