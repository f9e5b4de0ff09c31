package com.meldatra.tmyl.bean.response;

/**
 * Response of intimacy/v1/detail.
 */
public class IntimacyDialogResponse {
}
