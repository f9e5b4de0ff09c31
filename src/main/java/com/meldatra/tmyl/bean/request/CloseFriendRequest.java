/*
 * Paged close friend ranking of one family, adding a family id to PagerRequest.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 家族亲密好友榜 request
 */
public class CloseFriendRequest extends PagerRequest {

    /**
     * 家族id
     */
    private String familyId;

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }
}
