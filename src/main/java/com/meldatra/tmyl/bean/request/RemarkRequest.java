package com.meldatra.tmyl.bean.request;

/**
 * user/v1/saveRemark 的请求体
 */
public class RemarkRequest {
}
