/*
 * Holds ranked users as RankUserVO items; subclasses for other rank kinds reuse this one list
 * field.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RankUserVO;

import java.util.List;

/**
 * Response of room/v1/roomGiftRank, room/v1/getRoomTotalRank: the ranked users, first to last.
 */
public class RoomGiftRankResponse {
    private List<RankUserVO> list;

    public List<RankUserVO> getList() {
        return list;
    }
}
