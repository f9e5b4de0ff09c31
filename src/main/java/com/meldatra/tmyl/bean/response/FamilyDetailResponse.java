package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.FamilyRole;

/**
 * Response of family/v1/queryFamilyDetail.
 */
public class FamilyDetailResponse {
    private String familyId;
    private String name;
    private String notice;
    private int memberCount;
    private FamilyRole role;

    public String getFamilyId() {
        return familyId;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public FamilyRole getRole() {
        return role;
    }
}
