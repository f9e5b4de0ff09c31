package com.meldatra.tmyl.bean.request;

/**
 * 家族红包列表 request
 */
public class RedEnvelopesListRequest {
}
