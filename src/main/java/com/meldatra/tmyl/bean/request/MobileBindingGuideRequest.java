/*
 * Carries a mobile number, an SMS code and an operator verify token for binding a phone; each
 * field is set by its own setter and stays null if skipped.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 引导绑定手机号 request
 */
public class MobileBindingGuideRequest {

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 短信验证码
     */
    private String code;

    /**
     * 运营商校验 token
     */
    private String verifyToken;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }
}
