/*
 * Handles the friend application of one user, whose id is fixed in the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 处理好友申请 request
 */
public class DealFriendApplyRequest {

    /**
     * 目标用户id
     */
    private String targetId;

    public DealFriendApplyRequest(String targetId) {
        this.targetId = targetId;
    }
}
