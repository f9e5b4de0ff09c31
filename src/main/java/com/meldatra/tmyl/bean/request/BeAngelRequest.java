/*
 * Request to become guardian angel, filled by two setters: the room id and the user uid.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 成为守护天使 request
 */
public class BeAngelRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 用户uid
     */
    private String uid;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
