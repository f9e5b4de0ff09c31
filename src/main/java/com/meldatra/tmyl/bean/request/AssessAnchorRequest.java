package com.meldatra.tmyl.bean.request;

/**
 * room/v1/assessAnchor 的请求体
 */
public class AssessAnchorRequest {
}
