package com.meldatra.tmyl.bean.request;

/**
 * pay/testWxPay, pay/testAliPay 的请求体
 */
public class TestPayRequest {
}
