package com.meldatra.tmyl.bean.request;

/**
 * 解散家族 request
 */
public class DeleteFamilyRequest {
}
