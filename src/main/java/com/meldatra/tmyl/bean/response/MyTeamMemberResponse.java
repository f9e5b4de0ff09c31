package com.meldatra.tmyl.bean.response;

/**
 * Response of hostLevel/v1/getTeamInfo: the same fields as ViolationResponse.
 */
public class MyTeamMemberResponse extends ViolationResponse {
}
