package com.meldatra.tmyl.bean.request;

/**
 * family/v1/queryFamilyRank 的请求体
 */
public class FamilyRankRequest {
}
