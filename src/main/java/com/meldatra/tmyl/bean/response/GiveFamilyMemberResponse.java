package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/GiveFamilyToMember.
 */
public class GiveFamilyMemberResponse {
}
