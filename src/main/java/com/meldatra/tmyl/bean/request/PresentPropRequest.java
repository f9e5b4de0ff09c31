/*
 * Names the prop by pid and the user receiving it, both fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

/**
 * prop/v1/presentProp, prop/v1/notice 的请求体
 */
public class PresentPropRequest {
    private String pid;
    private String toUserId;

    public PresentPropRequest(String pid, String toUserId) {
        this.pid = pid;
        this.toUserId = toUserId;
    }
}
