package com.meldatra.tmyl.bean.request;

/**
 * family/v1/updateFamilyApplyMode 的请求体
 */
public class FamilyApplyModeRequest {
}
