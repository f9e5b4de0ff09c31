/*
 * A VIP offer that adds hot and selected flags to the product fields it inherits. Only selected
 * can be written, through setSelected.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.ProductVO;

/**
 * A VIP offer: its pid, name and price.
 */
public class VipItem extends ProductVO {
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

    /**
     * Sets the flag on this item only; keeping a single item selected across a list is up to the
     * caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
