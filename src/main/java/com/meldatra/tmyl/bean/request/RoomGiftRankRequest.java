/*
 * Uses the same rank kind and time range as the site-wide gift rank query, narrowed to one room by
 * roomId. All three are set through setters and stay null until set.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RangeType;
import com.meldatra.tmyl.bean.emums.RankType;

/**
 * 房间礼物榜 request
 */
public class RoomGiftRankRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 榜单类型
     */
    private RankType rankType;

    /**
     * 榜单时间范围
     */
    private RangeType rangeType;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRankType(RankType rankType) {
        this.rankType = rankType;
    }

    public void setRangeType(RangeType rangeType) {
        this.rangeType = rangeType;
    }
}
