package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/rankMemberList: the room's ranked users of one rank type, first to last.
 */
public class RankMemberListResponse extends RoomGiftRankResponse {
}
