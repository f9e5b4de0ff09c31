package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/queryFamilyDetail.
 */
public class FamilyDetailResponse {
}
