/*
 * Changes a family's name and notice; the constructor fixes the family id and both texts.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 修改家族 v1 request
 */
public class UpdateFamilyRequest {
    private String familyId;
    private String name;
    private String notice;

    public UpdateFamilyRequest(String familyId, String name, String notice) {
        this.familyId = familyId;
        this.name = name;
        this.notice = notice;
    }
}
