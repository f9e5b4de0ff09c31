package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/familyRoleSet.
 */
public class FamilyAuthSetResponse {
}
