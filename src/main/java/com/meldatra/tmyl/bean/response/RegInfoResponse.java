package com.meldatra.tmyl.bean.response;

/**
 * Response of user/v1/getRegInfo.
 */
public class RegInfoResponse {
}
