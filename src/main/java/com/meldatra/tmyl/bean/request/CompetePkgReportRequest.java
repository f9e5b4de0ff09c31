package com.meldatra.tmyl.bean.request;

/**
 * other/v1/competePkg/report 的请求体
 */
public class CompetePkgReportRequest {
}
