/*
 * Steps down as admin of the family whose id is given at construction.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 退出家族管理员 request
 */
public class ExitAdminRequest {

    /**
     * 家族id
     */
    private String familyId;

    public ExitAdminRequest(String familyId) {
        this.familyId = familyId;
    }
}
