/*
 * Carries the app id of one pay app to test, fixed in the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * pay/testWxPay, pay/testAliPay 的请求体
 */
public class TestPayRequest {
    /**
     * The pay app tried
     */
    private String appId;

    public TestPayRequest(String appId) {
        this.appId = appId;
    }
}
