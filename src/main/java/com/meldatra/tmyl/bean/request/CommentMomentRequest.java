package com.meldatra.tmyl.bean.request;

/**
 * moment/v1/cmt 的请求体
 */
public class CommentMomentRequest {
}
