package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/talentIncomeInfo.
 */
public class TalentIncomeInfoResponse {
}
