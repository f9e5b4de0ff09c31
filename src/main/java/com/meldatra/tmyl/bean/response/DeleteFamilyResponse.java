package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/deleteFamily.
 */
public class DeleteFamilyResponse {
}
