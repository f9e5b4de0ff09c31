/*
 * Asks for the family ranking of one FamilyRankType, fixed in the constructor. Unlike
 * FamilyMemberRankRequest, it is not paged.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.FamilyRankType;

/**
 * family/v1/queryFamilyRank 的请求体
 */
public class FamilyRankRequest {
    private FamilyRankType type;

    public FamilyRankRequest(FamilyRankType type) {
        this.type = type;
    }
}
