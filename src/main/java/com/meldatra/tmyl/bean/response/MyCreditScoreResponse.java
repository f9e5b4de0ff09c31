package com.meldatra.tmyl.bean.response;

/**
 * Response of hostLevel/v1/getCreditScore.
 */
public class MyCreditScoreResponse {
}
