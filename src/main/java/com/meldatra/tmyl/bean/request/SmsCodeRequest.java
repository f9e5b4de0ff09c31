/*
 * Asks for an SMS code for one mobile number; the SmsVerType says which kind of code is wanted.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.SmsVerType;

/**
 * 获取短信验证码 request
 */
public class SmsCodeRequest {

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 类型
     */
    private SmsVerType type;

    public SmsCodeRequest(String mobile, SmsVerType type) {
        this.mobile = mobile;
        this.type = type;
    }
}
