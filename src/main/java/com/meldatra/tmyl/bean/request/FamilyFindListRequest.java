/*
 * Paged family search that adds a keyword to PagerRequest's paging fields.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 家族列表 request
 */
public class FamilyFindListRequest extends PagerRequest {
    private String keyword;

    public FamilyFindListRequest(String keyword) {
        this.keyword = keyword;
    }
}
