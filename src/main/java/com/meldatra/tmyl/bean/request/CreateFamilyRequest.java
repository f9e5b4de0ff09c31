package com.meldatra.tmyl.bean.request;

/**
 * 创建家族 request
 */
public class CreateFamilyRequest {
}
