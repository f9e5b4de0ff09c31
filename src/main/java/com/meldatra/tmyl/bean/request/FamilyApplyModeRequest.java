/*
 * Sets whether joining a family needs an application. The needApply flag is fixed at construction
 * together with the family id.
 */
package com.meldatra.tmyl.bean.request;

/**
 * family/v1/updateFamilyApplyMode 的请求体
 */
public class FamilyApplyModeRequest {
    private String familyId;
    private boolean needApply;

    public FamilyApplyModeRequest(String familyId, boolean needApply) {
        this.familyId = familyId;
        this.needApply = needApply;
    }
}
