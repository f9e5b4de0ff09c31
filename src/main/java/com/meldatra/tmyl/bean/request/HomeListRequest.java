package com.meldatra.tmyl.bean.request;

/**
 * home/v2/home/list 的请求体
 */
public class HomeListRequest extends PagerRequest {
}
