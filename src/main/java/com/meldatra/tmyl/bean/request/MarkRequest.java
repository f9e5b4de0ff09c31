package com.meldatra.tmyl.bean.request;

/**
 * recruit/v1/markView 的请求体
 */
public class MarkRequest {
}
