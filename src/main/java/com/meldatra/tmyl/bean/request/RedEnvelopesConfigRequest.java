/*
 * Carries one id used for either a room or a family lookup, fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

/**
 * room/v1/getRedEnvelopesConfig, family/v1/getRedEnvelopesConfig 的请求体
 */
public class RedEnvelopesConfigRequest {
    /**
     * 房间id或家族id
     */
    private String id;

    public RedEnvelopesConfigRequest(String id) {
        this.id = id;
    }
}
