/*
 * Adds a user uid to the inherited paging fields; uid is null until set.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 用户维度的分页 request
 */
public class MomentUserRequest extends PagerRequest {

    /**
     * 用户uid
     */
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }
}
