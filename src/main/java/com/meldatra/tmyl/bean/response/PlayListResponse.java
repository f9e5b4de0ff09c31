package com.meldatra.tmyl.bean.response;

/**
 * A page of the room's KTV play list.
 */
public class PlayListResponse extends PageResponse<PlayItemVO> {
}
