package com.meldatra.tmyl.bean.request;

/**
 * sVip/v1/querySign 的请求体
 */
public class SVipQuerySignRequest {
}
