package com.meldatra.tmyl.bean.request;

/**
 * 处理家族申请列表 request
 */
public class FamilyApplyHandleRequest {
}
