package com.meldatra.tmyl.bean.request;

/**
 * room/v1/rankMemberList 的请求体
 */
public class RankMemberListRequest {
}
