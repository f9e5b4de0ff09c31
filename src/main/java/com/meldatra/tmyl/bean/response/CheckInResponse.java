package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/checkIn/click, taskCenter/v1/checkIn.
 */
public class CheckInResponse {
}
