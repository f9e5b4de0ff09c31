package com.meldatra.tmyl.bean.response;

/**
 * Response of prop/v1/getPropType.
 */
public class PropTypeResponse {
}
