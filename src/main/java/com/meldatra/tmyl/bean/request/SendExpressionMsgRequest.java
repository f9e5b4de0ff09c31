/*
 * Names the room and the expression to send there; the constructor fixes both ids.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 发送房间表情 request
 */
public class SendExpressionMsgRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 表情id
     */
    private String expressionId;

    public SendExpressionMsgRequest(String roomId, String expressionId) {
        this.roomId = roomId;
        this.expressionId = expressionId;
    }
}
