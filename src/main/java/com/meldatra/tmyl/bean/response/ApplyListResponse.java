package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/apply/list, room/v1/apply/list.
 */
public class ApplyListResponse {
}
