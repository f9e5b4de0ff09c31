/*
 * Sends a number with its SMS code, both fixed by the constructor; getMobile reads the number
 * back.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 校验短信验证码 request
 */
public class VerifySmsCodeRequest {

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 短信验证码
     */
    private String code;

    public VerifySmsCodeRequest(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }

    public String getMobile() {
        return mobile;
    }
}
