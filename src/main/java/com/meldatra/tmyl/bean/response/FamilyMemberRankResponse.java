package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/queryFamilyMemberRank.
 */
public class FamilyMemberRankResponse {
}
