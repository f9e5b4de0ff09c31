/*
 * Wraps the one-key verification token, fixed by the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 一键登录绑定手机号 request
 */
public class MobileOneKeyVerRequest {

    /**
     * 令牌
     */
    private String token;

    public MobileOneKeyVerRequest(String token) {
        this.token = token;
    }
}
