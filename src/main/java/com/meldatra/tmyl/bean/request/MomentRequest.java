package com.meldatra.tmyl.bean.request;

/**
 * 动态列表 request
 */
public class MomentRequest extends PagerRequest {
}
