package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/getFamilyMemberRankExplain.
 */
public class FamilyMemberRankExplainResponse {
}
