/*
 * Asks for the information of one family, whose id is fixed in the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * family/v1/getFamilyInformation 的请求体
 */
public class FamilyInformationRequest {
    private String familyId;

    public FamilyInformationRequest(String familyId) {
        this.familyId = familyId;
    }
}
