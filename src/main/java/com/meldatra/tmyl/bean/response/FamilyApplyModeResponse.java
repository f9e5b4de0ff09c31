package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/updateFamilyApplyMode.
 */
public class FamilyApplyModeResponse {
}
