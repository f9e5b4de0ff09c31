package com.meldatra.tmyl.bean.response;

/**
 * Response of update/v1/getSOInfoV2.
 */
public class SOInfoResponse {
}
