package com.meldatra.tmyl.bean.request;

/**
 * taskCenter/v2/partyTasks/list 的请求体
 */
public class PartyTaskRequest {
    /**
     * 房间id
     */
    private String roomId;

    public PartyTaskRequest(String roomId) {
        this.roomId = roomId;
    }
}
