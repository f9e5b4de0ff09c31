package com.meldatra.tmyl.bean.request;

/**
 * home/v1/home/near 的请求体
 */
public class HomeWithNearRequest {
}
