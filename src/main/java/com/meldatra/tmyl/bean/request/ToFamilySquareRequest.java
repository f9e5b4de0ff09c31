package com.meldatra.tmyl.bean.request;

/**
 * family/v1/toFamilySquare 的请求体
 */
public class ToFamilySquareRequest {
}
