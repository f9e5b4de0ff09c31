/*
 * Fetches the expression list of the one room named by the constructor's room id.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 房间表情列表 request
 */
public class ExpressionMsgRequest {

    /**
     * 房间id
     */
    private String roomId;

    public ExpressionMsgRequest(String roomId) {
        this.roomId = roomId;
    }
}
