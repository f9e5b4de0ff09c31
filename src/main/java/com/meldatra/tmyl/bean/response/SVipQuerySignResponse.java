package com.meldatra.tmyl.bean.response;

/**
 * Response of sVip/v1/querySign.
 */
public class SVipQuerySignResponse {
}
