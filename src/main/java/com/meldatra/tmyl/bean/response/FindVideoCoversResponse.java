package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v2/queryVideoCovers.
 */
public class FindVideoCoversResponse {
}
