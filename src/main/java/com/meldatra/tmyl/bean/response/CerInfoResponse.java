package com.meldatra.tmyl.bean.response;

/**
 * Response of CerCenter/v1/cerInfo.
 */
public class CerInfoResponse {
}
