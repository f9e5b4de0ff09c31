/*
 * Signs in to the family whose id the constructor fixes.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 家族签到 request
 */
public class FamilySignRequest {

    /**
     * 家族id
     */
    private String familyId;

    public FamilySignRequest(String familyId) {
        this.familyId = familyId;
    }
}
