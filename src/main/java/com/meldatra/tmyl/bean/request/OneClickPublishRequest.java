/*
 * Wraps the content to publish in one step, fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 一键发布 request
 */
public class OneClickPublishRequest {

    /**
     * 内容
     */
    private String content;

    public OneClickPublishRequest(String content) {
        this.content = content;
    }
}
