package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/leaveMicInfo: the same summary as a live's end, for a guest leaving the mic.
 */
public class LeaveMicInfoResponse extends LiveEndInfoResponse {
}
