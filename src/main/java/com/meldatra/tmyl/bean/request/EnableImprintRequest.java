package com.meldatra.tmyl.bean.request;

/**
 * userCenter/v2/enableImprint 的请求体
 */
public class EnableImprintRequest {
}
