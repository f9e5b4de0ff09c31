package com.meldatra.tmyl.bean.request;

/**
 * user/v1/getRegInfo 的请求体
 */
public class RegInfoRequest {
}
