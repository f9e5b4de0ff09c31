package com.meldatra.tmyl.bean.response;

/**
 * Response of noble/v1/userNoble/get.
 */
public class GetUserNobleResponse {
}
