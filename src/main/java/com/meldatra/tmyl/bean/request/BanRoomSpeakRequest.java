/*
 * Names the room and the user in it whose speaking is banned. Both ids are fixed in the
 * constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * room/v1/banRoomSpeak 的请求体
 */
public class BanRoomSpeakRequest {
    private String roomId;
    private String targetUserId;

    public BanRoomSpeakRequest(String roomId, String targetUserId) {
        this.roomId = roomId;
        this.targetUserId = targetUserId;
    }
}
