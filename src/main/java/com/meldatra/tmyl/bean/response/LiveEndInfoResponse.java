package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/liveEndInfo.
 */
public class LiveEndInfoResponse {
}
