package com.meldatra.tmyl.bean.request;

/**
 * clans/v1/joinClan 的请求体
 */
public class ClansOpsRequest {
}
