/*
 * Paged list of one family's applications, adding the family id to PagerRequest's paging fields.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 查询家族申请列表 request
 */
public class FamilyApplyRequest extends PagerRequest {
    private String familyId;

    public FamilyApplyRequest(String familyId) {
        this.familyId = familyId;
    }
}
