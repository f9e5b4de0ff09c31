package com.meldatra.tmyl.bean.response;

/**
 * Response of CerCenter/v1/checkVer.
 */
public class RealPersonVerResponse {
}
