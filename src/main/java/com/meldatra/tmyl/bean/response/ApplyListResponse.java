package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/apply/list, room/v1/apply/list: the users who applied for a mic, a page like
 * the member lists.
 */
public class ApplyListResponse extends MemberListResponse {
}
