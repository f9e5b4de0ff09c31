/*
 * Paged member list of one family, adding the family id to PagerRequest.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 家族成员列表 request
 */
public class FamilyMemberListRequest extends PagerRequest {
    private String familyId;

    public FamilyMemberListRequest(String familyId) {
        this.familyId = familyId;
    }
}
