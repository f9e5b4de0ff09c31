/*
 * Adds a room id and a user uid, each set through its own setter, to the paging fields of
 * PagerRequest.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 玫瑰榜 request
 */
public class RoseRankRequest extends PagerRequest {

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
