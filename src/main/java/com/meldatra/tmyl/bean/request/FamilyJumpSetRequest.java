package com.meldatra.tmyl.bean.request;

/**
 * family/v1/familyJumpSetByFamily 的请求体
 */
public class FamilyJumpSetRequest {
}
