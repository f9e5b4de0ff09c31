package com.meldatra.tmyl.bean.response;

/**
 * Response of taskCenter/v1/checkInInfo: the same fields as CheckInResponse.
 */
public class CheckInWindowResponse extends CheckInResponse {
}
