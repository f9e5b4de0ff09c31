/*
 * Withdrawal application carrying only the amount, held as a string and fixed in the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * userWallet/v1/withdrawApply 的请求体
 */
public class CommitWithdrawRequest {
    /**
     * Amount to withdraw
     */
    private String money;

    public CommitWithdrawRequest(String money) {
        this.money = money;
    }
}
