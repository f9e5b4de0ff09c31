/*
 * Paged moment list for another user, whose uid is set through the setter; it has the same shape
 * as MomentUserRequest.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 他人动态列表 request
 */
public class OthersMomentRequest extends PagerRequest {

    /**
     * 用户uid
     */
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }
}
