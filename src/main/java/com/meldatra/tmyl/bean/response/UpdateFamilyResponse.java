package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/updateFamily.
 */
public class UpdateFamilyResponse {
}
