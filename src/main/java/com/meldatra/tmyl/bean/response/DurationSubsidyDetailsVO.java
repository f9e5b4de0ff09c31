package com.meldatra.tmyl.bean.response;

/**
 * Response of durationSubsidyTask/v1/findDurationSubsidyDetails.
 */
public class DurationSubsidyDetailsVO {
}
