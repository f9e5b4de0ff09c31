/*
 * Text message for a room. The room id and the content are set through setters and stay null until
 * set.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 发送房间消息 request
 */
public class SendRoomMsgRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 内容
     */
    private String content;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
