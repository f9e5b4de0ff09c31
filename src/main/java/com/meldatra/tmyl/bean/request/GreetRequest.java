package com.meldatra.tmyl.bean.request;

/**
 * msg/v2/greet 的请求体
 */
public class GreetRequest {
}
