package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/queryFamilyDetailCloseFriendRank.
 */
public class FamilyDetailCloseRankResponse {
}
