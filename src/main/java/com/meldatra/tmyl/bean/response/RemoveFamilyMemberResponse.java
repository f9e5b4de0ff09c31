package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/removeFamilyMember.
 */
public class RemoveFamilyMemberResponse {
}
