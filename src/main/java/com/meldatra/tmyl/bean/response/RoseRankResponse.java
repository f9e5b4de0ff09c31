package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/roseRank.
 */
public class RoseRankResponse {
}
