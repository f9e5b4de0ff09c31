/*
 * Asks for one ranking in a room by pairing the room id with a rank type id; both start null and
 * are filled by setters.
 */
package com.meldatra.tmyl.bean.request;

/**
 * room/v1/rankMemberList 的请求体
 */
public class RankMemberListRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 榜单类型（room/v1/rankTypeList 给出的 id）
     */
    private String rankType;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }
}
