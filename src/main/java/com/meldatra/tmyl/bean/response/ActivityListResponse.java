package com.meldatra.tmyl.bean.response;

/**
 * Response of activity/v1/getRankList.
 */
public class ActivityListResponse {
}
