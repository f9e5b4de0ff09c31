package com.meldatra.tmyl.bean.request;

/**
 * prop/v1/buyProp 的请求体
 */
public class PropBuyRequest {
}
