package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/coinRecord.
 */
public class CoinRecordResponse {
}
