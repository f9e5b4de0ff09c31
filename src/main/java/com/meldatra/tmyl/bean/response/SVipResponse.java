package com.meldatra.tmyl.bean.response;

/**
 * Response of sVip/v1/index.
 */
public class SVipResponse {
}
