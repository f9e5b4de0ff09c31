/*
 * Wraps the LuckyDrawType for one wheel draw; the type is set by the constructor and cannot
 * change.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.LuckyDrawType;

/**
 * 转盘抽奖 request
 */
public class LuckyDrawRequest {

    /**
     * 抽奖类型
     */
    private LuckyDrawType luckyDrawType;

    public LuckyDrawRequest(LuckyDrawType luckyDrawType) {
        this.luckyDrawType = luckyDrawType;
    }
}
