package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/familyMemberBlockMsg.
 */
public class FamilyMemberBlockMsgResponse {
}
