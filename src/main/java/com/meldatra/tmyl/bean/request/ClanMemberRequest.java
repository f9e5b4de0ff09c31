/*
 * Paged list of one clan's members. It adds the clan id and an optional Gender filter to the
 * PagerRequest paging fields, both set by setters.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.Gender;

/**
 * 家族成员列表 request
 */
public class ClanMemberRequest extends PagerRequest {

    /**
     * 家族id
     */
    private String clanId;

    /**
     * 筛选的性别
     */
    private Gender showGender;

    public void setClanId(String clanId) {
        this.clanId = clanId;
    }

    public void setShowGender(Gender showGender) {
        this.showGender = showGender;
    }
}
