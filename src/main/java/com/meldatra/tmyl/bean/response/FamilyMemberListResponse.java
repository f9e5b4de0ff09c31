package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/getMemberList.
 */
public class FamilyMemberListResponse {
}
