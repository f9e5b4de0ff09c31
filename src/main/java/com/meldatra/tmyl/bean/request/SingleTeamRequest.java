package com.meldatra.tmyl.bean.request;

/**
 * room/v1/singleTeam 的请求体
 */
public class SingleTeamRequest {
}
