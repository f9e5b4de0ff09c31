package com.meldatra.tmyl.bean.request;

/**
 * userWallet/v1/bindWithdrawInfo 的请求体
 */
public class BindWithdrawInfoRequest {
}
