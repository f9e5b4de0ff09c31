package com.meldatra.tmyl.bean.response;

/**
 * Response of user/v1/wxConfig.
 */
public class WxConfigResponse {
}
