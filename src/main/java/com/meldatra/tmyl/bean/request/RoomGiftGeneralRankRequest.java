/*
 * Rank query across all rooms. The caller sets the rank kind and the time range through setters,
 * and either one stays null if it is left unset.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RangeType;
import com.meldatra.tmyl.bean.emums.RankType;

/**
 * 全站房间礼物榜 request
 */
public class RoomGiftGeneralRankRequest {

    /**
     * 榜单类型
     */
    private RankType rankType;

    /**
     * 榜单时间范围
     */
    private RangeType rangeType;

    public void setRankType(RankType rankType) {
        this.rankType = rankType;
    }

    public void setRangeType(RangeType rangeType) {
        this.rangeType = rangeType;
    }
}
