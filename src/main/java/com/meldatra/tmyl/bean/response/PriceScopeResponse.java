/*
 * Wraps the allowed prices as boxed Integers; a null element would throw when unboxed to int.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of userCenter/v1/voicePriceScope and videoPriceScope: the prices the user may choose.
 */
public class PriceScopeResponse {
    /**
     * Prices, gold per minute.
     */
    private List<Integer> list;

    public List<Integer> getList() {
        return list;
    }
}
