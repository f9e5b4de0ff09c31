package com.meldatra.tmyl.bean.response;

/**
 * Response of userWallet/v1/withdrawIndex.
 */
public class WithdrawIndexResponse {
}
