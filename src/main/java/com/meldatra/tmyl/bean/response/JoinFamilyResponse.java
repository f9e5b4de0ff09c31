/*
 * Result of joining a family; familyRecommend holds the joining conditions and is null when the
 * response has none.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/joinFamily.
 */
public class JoinFamilyResponse {
    /**
     * Conditions shown when joining needs them
     */
    private FamilyRecommend familyRecommend;

    public FamilyRecommend getFamilyRecommend() {
        return familyRecommend;
    }
}
