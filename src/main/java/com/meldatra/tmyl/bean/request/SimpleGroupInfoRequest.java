/*
 * Carries one target id, fixed in the constructor, for the group summary lookup.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 群简要信息 request
 */
public class SimpleGroupInfoRequest {

    /**
     * 目标用户id
     */
    private String targetId;

    public SimpleGroupInfoRequest(String targetId) {
        this.targetId = targetId;
    }
}
