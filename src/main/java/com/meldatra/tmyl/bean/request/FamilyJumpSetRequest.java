/*
 * Sets the jump target of the family whose id is given at construction.
 */
package com.meldatra.tmyl.bean.request;

/**
 * family/v1/familyJumpSetByFamily 的请求体
 */
public class FamilyJumpSetRequest {
    private String familyId;

    public FamilyJumpSetRequest(String familyId) {
        this.familyId = familyId;
    }
}
