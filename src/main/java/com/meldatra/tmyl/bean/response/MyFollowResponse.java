package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/myFollow.
 */
public class MyFollowResponse {
}
