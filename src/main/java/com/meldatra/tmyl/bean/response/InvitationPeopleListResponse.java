package com.meldatra.tmyl.bean.response;

/**
 * Response of family/v1/invitationPeopleList.
 */
public class InvitationPeopleListResponse {
}
