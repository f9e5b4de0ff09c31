package com.meldatra.tmyl.bean.response;

/**
 * Response of hostLevel/v1/getMyTeam: the same fields as HostTeamResponse.
 */
public class MyTeamResponse extends HostTeamResponse {
}
