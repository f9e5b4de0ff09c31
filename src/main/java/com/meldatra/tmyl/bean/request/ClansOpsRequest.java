/*
 * Joins or leaves a clan. The clan id and the join flag are fixed in the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * clans/v1/joinClan 的请求体
 */
public class ClansOpsRequest {
    private String clanId;
    /**
     * true 加入，false 退出
     */
    private boolean join;

    public ClansOpsRequest(String clanId, boolean join) {
        this.clanId = clanId;
        this.join = join;
    }
}
