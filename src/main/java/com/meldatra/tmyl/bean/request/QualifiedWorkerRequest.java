/*
 * One constructor fixes both the online flag and the worker id, so every instance carries both
 * values whichever endpoint it is sent to.
 */
package com.meldatra.tmyl.bean.request;

/**
 * user/v1/bindQualifiedWorker, user/v1/getQualifiedWorker 的请求体
 */
public class QualifiedWorkerRequest {
    /**
     * 列表：只看在线的；绑定：要绑定的人
     */
    private boolean online;
    private String workerId;

    public QualifiedWorkerRequest(boolean online, String workerId) {
        this.online = online;
        this.workerId = workerId;
    }
}
