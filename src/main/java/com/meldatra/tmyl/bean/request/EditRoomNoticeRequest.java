/*
 * Replaces a room's notice with the given content. The room id and the content are both fixed at
 * construction.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 修改房间公告 request
 */
public class EditRoomNoticeRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 内容
     */
    private String content;

    public EditRoomNoticeRequest(String roomId, String content) {
        this.roomId = roomId;
        this.content = content;
    }
}
