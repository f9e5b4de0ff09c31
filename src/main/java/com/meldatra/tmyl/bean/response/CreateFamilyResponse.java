package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/createFamily.
 */
public class CreateFamilyResponse {
}
