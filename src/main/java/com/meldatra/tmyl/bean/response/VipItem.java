package com.meldatra.tmyl.bean.response;

public class VipItem {
    /**
     * Item is the hot one
     */
    private boolean hot;

    /**
     * Item is selected
     */
    private boolean selected;

    public boolean isHot() {
        return hot;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
