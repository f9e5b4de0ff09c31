package com.meldatra.tmyl.bean.request;

/**
 * room/v1/banRoomSpeak 的请求体
 */
public class BanRoomSpeakRequest {
}
