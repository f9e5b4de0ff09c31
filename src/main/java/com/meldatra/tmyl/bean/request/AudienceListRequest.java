package com.meldatra.tmyl.bean.request;

/**
 * room/v1/recentlyActive/list, room/v1/micHistory/list, room/v1/friends/list, room/v1/audience/list 的请求体
 */
public class AudienceListRequest {
}
