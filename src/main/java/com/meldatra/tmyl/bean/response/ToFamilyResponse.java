package com.meldatra.tmyl.bean.response;

public class ToFamilyResponse {
    private String familyId;
    private String name;
    private String notice;

    public String getFamilyId() {
        return familyId;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }
}
