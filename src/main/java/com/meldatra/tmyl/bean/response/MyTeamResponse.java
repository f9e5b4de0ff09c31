package com.meldatra.tmyl.bean.response;

/**
 * Response of hostLevel/v1/getMyTeam.
 */
public class MyTeamResponse {
}
