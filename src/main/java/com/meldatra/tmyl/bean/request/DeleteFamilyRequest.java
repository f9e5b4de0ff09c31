/*
 * Disbands the family whose id is given to the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 解散家族 request
 */
public class DeleteFamilyRequest {
    private String familyId;

    public DeleteFamilyRequest(String familyId) {
        this.familyId = familyId;
    }
}
