package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/quietModeSet.
 */
public class QuietModeSetResponse {
}
