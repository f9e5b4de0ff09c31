package com.meldatra.tmyl.bean.request;

/**
 * product/v1/list 的请求体
 */
public class ProductRequest {
}
