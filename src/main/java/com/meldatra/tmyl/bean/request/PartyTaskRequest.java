/*
 * Carries the room id for the party task list, set through its setter.
 */
package com.meldatra.tmyl.bean.request;

/**
 * taskCenter/v2/partyTasks/list 的请求体
 */
public class PartyTaskRequest {
    private String roomId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
