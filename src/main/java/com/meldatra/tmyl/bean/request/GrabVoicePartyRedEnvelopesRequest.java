/*
 * Mutable holder of the room owner id, an id and the room id; each field is written only by its
 * own setter and stays null until that setter runs.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 抢语音派对红包 request
 */
public class GrabVoicePartyRedEnvelopesRequest {

    /**
     * 房主id
     */
    private String roomUserId;

    /**
     * id
     */
    private String id;

    /**
     * 房间id
     */
    private String roomId;

    public void setRoomUserId(String roomUserId) {
        this.roomUserId = roomUserId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
