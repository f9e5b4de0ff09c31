package com.meldatra.tmyl.bean.response;

/**
 * Response of anchorCenter/v1/myTeam/member: the same fields as ViolationResponse.
 */
public class TeamMemberResponse extends ViolationResponse {
}
