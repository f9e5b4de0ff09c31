package com.meldatra.tmyl.bean.vo;

/**
 * An item of the recommend list; viewType 0 is a user.
 */
public class RecommendVO {
    /**
     * View type.
     */
    private int viewType;

    public int getViewType() {
        return viewType;
    }
}
