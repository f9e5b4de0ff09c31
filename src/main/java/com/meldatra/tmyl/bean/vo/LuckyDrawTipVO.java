package com.meldatra.tmyl.bean.vo;

/**
 * Lucky draw tip.
 */
public class LuckyDrawTipVO {
    /**
     * The tip, e.g. who won which gift
     */
    private String text;

    public String getText() {
        return text;
    }
}
