package com.meldatra.tmyl.bean.request;

/**
 * user/v1/bindMobile 的请求体
 */
public class BindMobileRequest {
}
