/*
 * Asks for the explanation of one member ranking, chosen by a MemberRankExplain value fixed in the
 * constructor.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.MemberRankExplain;

/**
 * family/v1/getFamilyMemberRankExplain 的请求体
 */
public class FamilyMemberRankExplainRequest {
    /**
     * 说明的榜单
     */
    private MemberRankExplain type;

    public FamilyMemberRankExplainRequest(MemberRankExplain type) {
        this.type = type;
    }
}
