package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/queryFamilyRank.
 */
public class FamilyRankResponse {
}
