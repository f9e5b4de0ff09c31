/*
 * Carries one room id, filled by its setter and null until then.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 直播结束信息 request
 */
public class LiveEndInfoRequest {

    /**
     * 房间id
     */
    private String roomId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
