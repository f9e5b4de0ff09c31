package com.meldatra.tmyl.bean.response;

/**
 * Response of clans/v1/membersList: the same fields as InvitationPeopleListResponse.
 */
public class ClanMemberResponse extends InvitationPeopleListResponse {
}
