package com.meldatra.tmyl.bean.response;

/**
 * Response of clans/v1/membersList.
 */
public class ClanMemberResponse {
}
