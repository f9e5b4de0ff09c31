package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/queryFamilyMemberAndCloseFriendRank.
 */
public class FamilyDetailMemberRankResponse {
}
