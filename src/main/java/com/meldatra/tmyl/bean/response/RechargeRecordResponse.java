package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/rechargeRecord.
 */
public class RechargeRecordResponse {
}
