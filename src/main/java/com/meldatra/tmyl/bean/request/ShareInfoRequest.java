package com.meldatra.tmyl.bean.request;

/**
 * api/invite/shareInfo 的请求体
 */
public class ShareInfoRequest {
}
