package com.meldatra.tmyl.bean.request;

/**
 * room/v1/openRoom 的请求体
 */
public class OpenRoomRequestV2 {
}
