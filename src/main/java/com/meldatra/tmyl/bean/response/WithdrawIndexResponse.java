/*
 * Holds the withdrawable cash as a String, which getMoney returns unparsed.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of userWallet/v1/withdrawIndex.
 */
public class WithdrawIndexResponse {
    /**
     * Cash that can be withdrawn
     */
    private String money;

    public String getMoney() {
        return money;
    }
}
