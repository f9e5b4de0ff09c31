/*
 * Paged close ranking in family details. It adds a family id, set by a setter, to PagerRequest.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 家族详情亲密榜 request
 */
public class FamilyDetailCloseRankRequest extends PagerRequest {

    /**
     * 家族id
     */
    private String familyId;

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }
}
