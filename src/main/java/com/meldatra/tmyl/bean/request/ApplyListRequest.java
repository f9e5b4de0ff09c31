package com.meldatra.tmyl.bean.request;

/**
 * room/v1/apply/list 的请求体
 */
public class ApplyListRequest {
}
