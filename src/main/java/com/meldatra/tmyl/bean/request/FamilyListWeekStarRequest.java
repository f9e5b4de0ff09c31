/*
 * Asks for the weekly team star of the family whose id the constructor fixes.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 家族列表首页成员团队周星 request
 */
public class FamilyListWeekStarRequest {
    private String familyId;

    public FamilyListWeekStarRequest(String familyId) {
        this.familyId = familyId;
    }
}
