package com.meldatra.tmyl.bean.request;

/**
 * 家族成员列表 request
 */
public class FamilyMemberListRequest {
}
