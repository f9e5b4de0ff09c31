package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/guardRank: a user's guards, ranked as the room's gift ranks are.
 */
public class GuardRankResponse extends RoomGiftRankResponse {
}
