package com.meldatra.tmyl.bean.request;

/**
 * activity/v1/getRankList 的请求体
 */
public class ActivityListRequest {
}
