package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/singleTeam.
 */
public class SingleTeamResponse {
}
