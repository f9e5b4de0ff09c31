package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/guardRank.
 */
public class GuardRankResponse {
}
