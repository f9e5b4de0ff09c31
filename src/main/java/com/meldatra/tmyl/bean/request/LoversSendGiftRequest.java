package com.meldatra.tmyl.bean.request;

/**
 * lovers/v1/binding 的请求体
 */
public class LoversSendGiftRequest {
}
