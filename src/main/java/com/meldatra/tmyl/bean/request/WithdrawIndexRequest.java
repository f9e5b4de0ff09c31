package com.meldatra.tmyl.bean.request;

/**
 * userWallet/v1/withdrawIndex 的请求体
 */
public class WithdrawIndexRequest {
}
