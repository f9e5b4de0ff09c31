package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/queryFamilyList.
 */
public class FamilyListResponse {
}
