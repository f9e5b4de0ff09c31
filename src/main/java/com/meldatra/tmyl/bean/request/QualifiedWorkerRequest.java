package com.meldatra.tmyl.bean.request;

/**
 * user/v1/bindQualifiedWorker, user/v1/getQualifiedWorker 的请求体
 */
public class QualifiedWorkerRequest {
}
