package com.meldatra.tmyl.bean.request;

/**
 * other/v1/getMyRedPackage 的请求体
 */
public class RedPackageRequest {
}
