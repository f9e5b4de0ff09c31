package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/myFans.
 */
public class MyFansResponse {
}
