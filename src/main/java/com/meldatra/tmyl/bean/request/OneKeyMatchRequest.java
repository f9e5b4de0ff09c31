package com.meldatra.tmyl.bean.request;

/**
 * 一键匹配 request
 */
public class OneKeyMatchRequest {
}
