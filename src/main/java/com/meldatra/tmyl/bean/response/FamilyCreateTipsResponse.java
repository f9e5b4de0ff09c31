/*
 * Carries a single tips string for creating a family.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/familyCreateTips.
 */
public class FamilyCreateTipsResponse {
    private String tips;

    public String getTips() {
        return tips;
    }
}
