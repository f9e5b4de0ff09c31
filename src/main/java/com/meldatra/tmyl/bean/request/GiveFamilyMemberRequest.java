package com.meldatra.tmyl.bean.request;

/**
 * family/v1/GiveFamilyToMember 的请求体
 */
public class GiveFamilyMemberRequest {
}
