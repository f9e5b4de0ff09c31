package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/talentCoinRecord.
 */
public class TalentCoinRecordResponse {
}
