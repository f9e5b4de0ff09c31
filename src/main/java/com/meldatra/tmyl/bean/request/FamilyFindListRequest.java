package com.meldatra.tmyl.bean.request;

/**
 * 家族列表 request
 */
public class FamilyFindListRequest {
}
