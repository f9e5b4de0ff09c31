package com.meldatra.tmyl.bean.request;

/**
 * home/v1/home/filter 的请求体
 */
public class HomeWithFilterRequest {
}
