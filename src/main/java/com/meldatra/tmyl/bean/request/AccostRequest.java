/*
 * Request body with one target user id, set once in the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 搭讪 request
 */
public class AccostRequest {

    /**
     * 目标用户id
     */
    private String targetId;

    public AccostRequest(String targetId) {
        this.targetId = targetId;
    }
}
