package com.meldatra.tmyl.bean.response;

/**
 * Response of durationSubsidyTask/v1/findDurationSubsidyTask.
 */
public class DurationSubsidyTaskVO {
}
