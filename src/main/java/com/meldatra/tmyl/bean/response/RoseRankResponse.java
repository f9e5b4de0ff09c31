package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/roseRank: the users ranked by the roses they got.
 */
public class RoseRankResponse extends RoomGiftRankResponse {
}
