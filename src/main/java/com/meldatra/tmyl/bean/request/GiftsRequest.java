package com.meldatra.tmyl.bean.request;

/**
 * gift/v1/list 的请求体
 */
public class GiftsRequest {
}
