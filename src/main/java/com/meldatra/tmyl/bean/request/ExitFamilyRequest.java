/*
 * Leaves the family whose id is given to the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 退出家族 request
 */
public class ExitFamilyRequest {
    private String familyId;

    public ExitFamilyRequest(String familyId) {
        this.familyId = familyId;
    }
}
