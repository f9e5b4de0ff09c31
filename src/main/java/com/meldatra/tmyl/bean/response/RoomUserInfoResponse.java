package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/userInfo.
 */
public class RoomUserInfoResponse {
}
