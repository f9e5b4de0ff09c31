package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/myFollowAllIds.
 */
public class MyFollowIdsResponse {
}
