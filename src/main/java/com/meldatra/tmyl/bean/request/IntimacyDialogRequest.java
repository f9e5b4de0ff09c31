package com.meldatra.tmyl.bean.request;

/**
 * intimacy/v1/detail 的请求体
 */
public class IntimacyDialogRequest {
}
