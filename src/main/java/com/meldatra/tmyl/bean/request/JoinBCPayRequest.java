package com.meldatra.tmyl.bean.request;

/**
 * 加入 BC 支付 request，字段与拉取支付通道的 PayRequest 相同
 */
public class JoinBCPayRequest extends PayRequest {
}
