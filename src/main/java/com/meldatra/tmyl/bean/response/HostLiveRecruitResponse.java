package com.meldatra.tmyl.bean.response;

/**
 * Response of hostLevel/v1/getRecruitIndex: the same fields as FamilyRankExplainResponse.
 */
public class HostLiveRecruitResponse extends FamilyRankExplainResponse {
}
