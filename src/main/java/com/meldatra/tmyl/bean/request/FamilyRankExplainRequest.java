/*
 * Asks for the ranking explanation of the family whose id is given at construction.
 */
package com.meldatra.tmyl.bean.request;

/**
 * family/v1/getFamilyRankExplain 的请求体
 */
public class FamilyRankExplainRequest {
    private String familyId;

    public FamilyRankExplainRequest(String familyId) {
        this.familyId = familyId;
    }
}
