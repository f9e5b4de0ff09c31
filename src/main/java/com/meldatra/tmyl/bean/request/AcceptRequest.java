package com.meldatra.tmyl.bean.request;

/**
 * call/v1/accept 的请求体
 */
public class AcceptRequest {
}
