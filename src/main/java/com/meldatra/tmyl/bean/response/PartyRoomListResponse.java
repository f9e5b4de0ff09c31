package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/partyRoomList.
 */
public class PartyRoomListResponse {
}
