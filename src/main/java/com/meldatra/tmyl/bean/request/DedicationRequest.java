/*
 * Paged team contribution records. It adds an optional member id filter to the PagerRequest paging
 * fields.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 团队贡献记录 request
 */
public class DedicationRequest extends PagerRequest {
    /**
     * 只看这个团队成员的记录；为空时看整个团队
     */
    private String targetUserId;

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }
}
