package com.meldatra.tmyl.bean.request;

/**
 * lovers/v1/getLover 的请求体
 */
public class LiverDetailRequest {
}
