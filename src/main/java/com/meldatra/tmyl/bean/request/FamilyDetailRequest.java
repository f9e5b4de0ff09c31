/*
 * Asks for the details of the family whose id the constructor fixes.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 家族信息 request
 */
public class FamilyDetailRequest {
    private String familyId;

    public FamilyDetailRequest(String familyId) {
        this.familyId = familyId;
    }
}
