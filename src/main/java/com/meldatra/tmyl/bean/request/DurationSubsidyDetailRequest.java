package com.meldatra.tmyl.bean.request;

/**
 * durationSubsidyTask/v1/findDurationSubsidyDetails 的请求体
 */
public class DurationSubsidyDetailRequest {
}
