/*
 * Paged prop list filtered by a PropType that stays null until its setter is called.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.PropType;

/**
 * 道具列表 request
 */
public class PropRequest extends PagerRequest {

    /**
     * 道具类型
     */
    private PropType propType;

    public void setPropType(PropType propType) {
        this.propType = propType;
    }
}
