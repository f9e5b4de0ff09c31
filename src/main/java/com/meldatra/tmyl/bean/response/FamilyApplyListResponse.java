package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/queryFamilyApplyList.
 */
public class FamilyApplyListResponse {
}
