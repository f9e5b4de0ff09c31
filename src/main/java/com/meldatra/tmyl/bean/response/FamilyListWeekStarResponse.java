package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/queryFamilyListWeekStar.
 */
public class FamilyListWeekStarResponse {
}
