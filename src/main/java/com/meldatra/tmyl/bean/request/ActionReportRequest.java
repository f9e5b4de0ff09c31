package com.meldatra.tmyl.bean.request;

/**
 * user/action/v1/report 的请求体
 */
public class ActionReportRequest {
}
