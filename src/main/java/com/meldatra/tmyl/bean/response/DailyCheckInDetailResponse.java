package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v2/checkIn.
 */
public class DailyCheckInDetailResponse {
}
