package com.meldatra.tmyl.bean.request;

/**
 * family/v1/familyRoleSet 的请求体
 */
public class FamilyAuthSetRequest {
}
