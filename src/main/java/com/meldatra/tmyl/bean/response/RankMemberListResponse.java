package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/rankMemberList.
 */
public class RankMemberListResponse {
}
