package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/getRoomFriends.
 */
public class RoomFriends {
}
