package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/myPoints.
 */
public class MyPointsResponse {
}
