package com.meldatra.tmyl.bean.response;

/**
 * Response of taskCenter/v1/checkInInfo.
 */
public class CheckInWindowResponse {
}
