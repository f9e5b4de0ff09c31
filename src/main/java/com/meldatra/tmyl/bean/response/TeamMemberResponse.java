package com.meldatra.tmyl.bean.response;

/**
 * Response of anchorCenter/v1/myTeam/member.
 */
public class TeamMemberResponse {
}
