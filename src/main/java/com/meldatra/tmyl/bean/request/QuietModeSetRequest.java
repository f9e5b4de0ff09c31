package com.meldatra.tmyl.bean.request;

/**
 * family/v1/quietModeSet 的请求体
 */
public class QuietModeSetRequest {
}
