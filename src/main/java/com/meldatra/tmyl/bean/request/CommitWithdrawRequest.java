package com.meldatra.tmyl.bean.request;

/**
 * userWallet/v1/withdrawApply 的请求体
 */
public class CommitWithdrawRequest {
}
