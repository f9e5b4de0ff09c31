package com.meldatra.tmyl.bean.request;

/**
 * userWallet/v1/getBindInfo 的请求体
 */
public class GetBindInfoRequest {
}
