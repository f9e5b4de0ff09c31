package com.meldatra.tmyl.bean.request;

/**
 * 校验短信验证码 request
 */
public class VerifySmsCodeRequest {

    /**
     * 手机号
     */
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
