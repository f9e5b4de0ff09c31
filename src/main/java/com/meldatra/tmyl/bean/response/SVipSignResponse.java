package com.meldatra.tmyl.bean.response;

/**
 * Response of sVip/v1/sign.
 */
public class SVipSignResponse {
}
