/*
 * Paged request that adds a family id, set by the constructor, to the inherited page number and
 * page size.
 */
package com.meldatra.tmyl.bean.request;

/**
 * family/v1/getMemberList 的请求体
 */
public class GroupMemberListRequest extends PagerRequest {
    private String familyId;

    public GroupMemberListRequest(String familyId) {
        this.familyId = familyId;
    }
}
