package com.meldatra.tmyl.bean.request;

/**
 * anchorCenter/v1/myTeam/member 的请求体
 */
public class HostTeamRequest extends PagerRequest {
}
