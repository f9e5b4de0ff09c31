package com.meldatra.tmyl.bean.request;

/**
 * user/v1/lbs_location 的请求体
 */
public class LbsLocationRequest {
}
