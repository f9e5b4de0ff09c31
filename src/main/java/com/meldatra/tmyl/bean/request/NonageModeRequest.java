package com.meldatra.tmyl.bean.request;

/**
 * 青少年模式操作 request
 */
public class NonageModeRequest {
}
