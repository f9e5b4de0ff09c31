/*
 * Paged member ranking of one family. The family id and the FamilyRankType choose the list, and
 * both are set through setters on top of PagerRequest paging.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.FamilyRankType;

/**
 * 家族成员榜 request
 */
public class FamilyMemberRankRequest extends PagerRequest {

    /**
     * 家族id
     */
    private String familyId;

    /**
     * 类型
     */
    private FamilyRankType type;

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setType(FamilyRankType type) {
        this.type = type;
    }
}
