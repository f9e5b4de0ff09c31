package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/roomGiftRank, room/v1/getRoomTotalRank.
 */
public class RoomGiftRankResponse {
}
