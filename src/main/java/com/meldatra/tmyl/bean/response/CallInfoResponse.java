package com.meldatra.tmyl.bean.response;

/**
 * Response of call/v1/ringing.
 */
public class CallInfoResponse {
}
