package com.meldatra.tmyl.bean.request;

/**
 * userCenter/v1/withdrawRecord 的请求体
 */
public class WithdrawRecordRequest {
}
