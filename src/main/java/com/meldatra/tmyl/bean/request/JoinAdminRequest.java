/*
 * Names the family whose admin role is requested; the id is fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 成为家族管理员 request
 */
public class JoinAdminRequest {

    /**
     * 家族id
     */
    private String familyId;

    public JoinAdminRequest(String familyId) {
        this.familyId = familyId;
    }
}
