/*
 * Wraps a single target id, set only by the constructor and never changed afterward.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 只带一个id的 request：通话信息、删除常用语、支付链接查询共用
 */
public class GetCallInfoRequest {

    /**
     * 目标用户id
     */
    private String targetId;

    public GetCallInfoRequest(String targetId) {
        this.targetId = targetId;
    }
}
