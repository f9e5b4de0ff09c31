package com.meldatra.tmyl.bean.response;

/**
 * Response of roomGame/operate.
 */
public class RoomGameOperateResponse {
}
