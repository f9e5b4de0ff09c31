package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/exitFamily.
 */
public class ExitFamilyResponse {
}
