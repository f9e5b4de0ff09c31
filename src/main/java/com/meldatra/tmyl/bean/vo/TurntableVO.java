package com.meldatra.tmyl.bean.vo;

import java.util.List;

/**
 * Lucky turntable.
 */
public class TurntableVO {
    /**
     * Coins one draw costs
     */
    private int price;
    /**
     * The gifts a draw may give
     */
    private List<LuckyDrawGiftVO> gifts;
    /**
     * Who won what lately
     */
    private List<LuckyDrawTipVO> tips;

    public int getPrice() {
        return price;
    }

    public List<LuckyDrawGiftVO> getGifts() {
        return gifts;
    }

    public List<LuckyDrawTipVO> getTips() {
        return tips;
    }
}
