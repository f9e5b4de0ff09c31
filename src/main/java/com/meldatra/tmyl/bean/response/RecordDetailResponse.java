package com.meldatra.tmyl.bean.response;

/**
 * Response of userWallet/v1/incomeDetail.
 */
public class RecordDetailResponse {
}
