package com.meldatra.tmyl.bean.response;

/**
 * Response of activity/v1/getTop.
 */
public class ActivityTopResponse {
}
