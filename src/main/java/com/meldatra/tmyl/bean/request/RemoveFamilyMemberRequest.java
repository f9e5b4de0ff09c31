package com.meldatra.tmyl.bean.request;

/**
 * 移除家族成员 request
 */
public class RemoveFamilyMemberRequest {
}
