package com.meldatra.tmyl.bean.request;

/**
 * 团队贡献记录 request
 */
public class DedicationRequest extends PagerRequest {
}
