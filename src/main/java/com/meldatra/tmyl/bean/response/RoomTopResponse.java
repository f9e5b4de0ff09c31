package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/getRoomTop.
 */
public class RoomTopResponse {
}
