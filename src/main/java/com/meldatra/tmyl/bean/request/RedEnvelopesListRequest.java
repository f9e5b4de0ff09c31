/*
 * Names the family whose red envelope list is wanted; fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 家族红包列表 request
 */
public class RedEnvelopesListRequest {

    /**
     * 家族id
     */
    private String familyId;

    public RedEnvelopesListRequest(String familyId) {
        this.familyId = familyId;
    }
}
