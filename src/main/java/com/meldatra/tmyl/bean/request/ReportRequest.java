package com.meldatra.tmyl.bean.request;

/**
 * user/v1/report 的请求体
 */
public class ReportRequest {
}
