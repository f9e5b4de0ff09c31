package com.meldatra.tmyl.bean.request;

/**
 * family/v1/sendGreet 的请求体
 */
public class SendGreetRequest {
}
