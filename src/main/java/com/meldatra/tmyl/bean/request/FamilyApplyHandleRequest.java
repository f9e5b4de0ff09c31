/*
 * Handles one family application. agree decides between approving and rejecting it, and both
 * values are fixed in the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 处理家族申请列表 request
 */
public class FamilyApplyHandleRequest {
    private String applyId;
    private boolean agree;

    public FamilyApplyHandleRequest(String applyId, boolean agree) {
        this.applyId = applyId;
        this.agree = agree;
    }
}
