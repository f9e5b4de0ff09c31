package com.meldatra.tmyl.bean.request;

/**
 * family/v1/sendRedEnvelopes 的请求体
 */
public class SendRedEnvelopesRequest {
}
