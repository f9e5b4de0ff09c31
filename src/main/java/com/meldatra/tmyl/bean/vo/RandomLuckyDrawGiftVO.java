package com.meldatra.tmyl.bean.vo;

import java.util.List;

/**
 * Random lucky draw gift.
 */
public class RandomLuckyDrawGiftVO {
    /**
     * The gifts this draw gave
     */
    private List<LuckyDrawGiftVO> gifts;
    /**
     * Who won what lately, this draw included
     */
    private List<LuckyDrawTipVO> tips;

    public List<LuckyDrawGiftVO> getGifts() {
        return gifts;
    }

    public List<LuckyDrawTipVO> getTips() {
        return tips;
    }
}
