package com.meldatra.tmyl.bean.request;

/**
 * family/v1/familyMemberBlockMsg 的请求体
 */
public class FamilyMemberBlockMsgRequest {
}
