package com.meldatra.tmyl.bean.response;

/**
 * Response of other/v1/anchorRank.
 */
public class AnchorRankResponse {
}
