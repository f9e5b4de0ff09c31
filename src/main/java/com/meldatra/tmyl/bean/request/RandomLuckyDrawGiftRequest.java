/*
 * Combines a LuckyDrawType with the room id of the draw, both fixed by the constructor; unlike
 * LuckyDrawRequest, this one also ties the draw to a room.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.LuckyDrawType;

/**
 * luckyDraw/v1/getRandomLuckyDrawGift 的请求体
 */
public class RandomLuckyDrawGiftRequest {
    /**
     * 抽奖类型
     */
    private LuckyDrawType luckyDrawType;
    /**
     * 房间id，房间外为空
     */
    private String roomId;

    public RandomLuckyDrawGiftRequest(LuckyDrawType luckyDrawType, String roomId) {
        this.luckyDrawType = luckyDrawType;
        this.roomId = roomId;
    }
}
