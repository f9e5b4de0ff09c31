package com.meldatra.tmyl.bean.request;

/**
 * user/v1/login/wx, userCenter/v1/bind_wx 的请求体
 */
public class LoginWxRequest {
}
