/*
 * Blocks or unblocks messages from one user in a family, with block choosing which. All three
 * values are fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

/**
 * family/v1/familyMemberBlockMsg 的请求体
 */
public class FamilyMemberBlockMsgRequest {
    private String familyId;
    private String userId;
    private boolean block;

    public FamilyMemberBlockMsgRequest(String familyId, String userId, boolean block) {
        this.familyId = familyId;
        this.userId = userId;
        this.block = block;
    }
}
