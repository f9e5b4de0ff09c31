/*
 * Carries one target user id, fixed in the constructor, for the summary lookup.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 用户简要信息 request
 */
public class SimpleInfoRequest {

    /**
     * 目标用户id
     */
    private String targetId;

    public SimpleInfoRequest(String targetId) {
        this.targetId = targetId;
    }
}
