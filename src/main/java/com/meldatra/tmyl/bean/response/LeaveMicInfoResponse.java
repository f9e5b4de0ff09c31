package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/leaveMicInfo.
 */
public class LeaveMicInfoResponse {
}
