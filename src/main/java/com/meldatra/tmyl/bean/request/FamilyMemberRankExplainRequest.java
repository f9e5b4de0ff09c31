package com.meldatra.tmyl.bean.request;

/**
 * family/v1/getFamilyMemberRankExplain 的请求体
 */
public class FamilyMemberRankExplainRequest {
}
