package com.meldatra.tmyl.bean.request;

/**
 * 修改语音单价 request
 */
public class UpdatePriceRequest {
}
