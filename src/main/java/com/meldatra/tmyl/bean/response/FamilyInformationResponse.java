package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/getFamilyInformation.
 */
public class FamilyInformationResponse {
}
