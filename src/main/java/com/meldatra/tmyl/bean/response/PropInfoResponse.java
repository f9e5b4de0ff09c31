package com.meldatra.tmyl.bean.response;

/**
 * Response of prop/v1/buyProp, prop/v1/presentProp.
 */
public class PropInfoResponse {
}
