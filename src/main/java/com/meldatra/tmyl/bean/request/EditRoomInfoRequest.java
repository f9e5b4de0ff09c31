/*
 * Edits a room's info. Only the cover URL is carried next to the room id, and both are set through
 * setters.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 修改房间信息 request
 */
public class EditRoomInfoRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 封面地址
     */
    private String coverUrl;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
