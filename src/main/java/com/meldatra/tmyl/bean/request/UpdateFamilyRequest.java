package com.meldatra.tmyl.bean.request;

/**
 * 修改家族 v1 request
 */
public class UpdateFamilyRequest {
}
