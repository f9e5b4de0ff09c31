/*
 * Account cancellation request; its only value is the SMS code, set by a setter.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 注销账号 request
 */
public class CancelAccountRequest {

    /**
     * 短信验证码
     */
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
