/*
 * Adds a room id to the paging fields inherited from PagerRequest.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 房间成员 request
 */
public class RoomMembersRequest extends PagerRequest {

    /**
     * 房间id
     */
    private String roomId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
