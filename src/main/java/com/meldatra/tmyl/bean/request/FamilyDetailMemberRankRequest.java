/*
 * Paged member and close friend ranking of one family, with the family id fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

/**
 * family/v1/queryFamilyMemberAndCloseFriendRank 的请求体
 */
public class FamilyDetailMemberRankRequest extends PagerRequest {
    private String familyId;

    public FamilyDetailMemberRankRequest(String familyId) {
        this.familyId = familyId;
    }
}
