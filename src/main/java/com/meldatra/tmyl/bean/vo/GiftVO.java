/*
 * A Serializable gift with an id and an optional count.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

/**
 * A gift.
 */
public class GiftVO implements Serializable {
    /**
     * Gift id.
     */
    private String id;

    /**
     * How many to send; null for one.
     */
    private Integer count;

    public String getId() {
        return id;
    }

    /**
     * Returns the boxed Integer, so callers must handle null, which means one, before unboxing;
     * unboxing null into an int throws NullPointerException.
     */
    public Integer getCount() {
        return count;
    }
}
