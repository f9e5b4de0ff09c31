/*
 * Holds the mobile number and SMS code for login, fixed at construction; unlike most requests
 * here, both values can be read back through getters.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 手机号验证码登录 request
 */
public class LoginMobileRequest {

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 短信验证码
     */
    private String code;

    public LoginMobileRequest(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCode() {
        return code;
    }
}
