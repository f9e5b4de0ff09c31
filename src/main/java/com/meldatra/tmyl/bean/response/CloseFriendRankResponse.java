package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/queryCloseFriendRank.
 */
public class CloseFriendRankResponse {
}
