package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/withdrawRecord.
 */
public class WithdrawRecordResponse {
}
