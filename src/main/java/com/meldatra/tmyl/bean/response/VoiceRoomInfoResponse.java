package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/getVoiceRoomInfo.
 */
public class VoiceRoomInfoResponse {
}
