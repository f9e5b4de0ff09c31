/*
 * Wraps the PayEntry that records where the payment page was opened from, fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.PayEntry;

/**
 * 充值金币列表 request
 */
public class ListCoinsRequest {

    /**
     * 支付页面打开来源
     */
    private PayEntry payEntry;

    public ListCoinsRequest(PayEntry payEntry) {
        this.payEntry = payEntry;
    }
}
