package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/getFamilyRankExplain.
 */
public class FamilyRankExplainResponse {
}
