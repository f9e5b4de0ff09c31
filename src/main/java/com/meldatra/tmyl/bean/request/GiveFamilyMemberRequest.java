/*
 * Pairs a family id with a user id; both are fixed by the constructor and have no setters.
 */
package com.meldatra.tmyl.bean.request;

/**
 * family/v1/GiveFamilyToMember 的请求体
 */
public class GiveFamilyMemberRequest {
    private String familyId;
    private String userId;

    public GiveFamilyMemberRequest(String familyId, String userId) {
        this.familyId = familyId;
        this.userId = userId;
    }
}
