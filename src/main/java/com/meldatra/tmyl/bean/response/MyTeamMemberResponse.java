package com.meldatra.tmyl.bean.response;

/**
 * Response of hostLevel/v1/getTeamInfo.
 */
public class MyTeamMemberResponse {
}
