package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/recentlyActive/list, room/v1/micHistory/list.
 */
public class AudienceListResponse {
}
