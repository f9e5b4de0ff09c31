package com.meldatra.tmyl.bean.response;

/**
 * Response of noble/v1/getList.
 */
public class NobleListResponse {
}
