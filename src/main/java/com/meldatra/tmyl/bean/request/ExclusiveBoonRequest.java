package com.meldatra.tmyl.bean.request;

/**
 * anchorCenter/v1/exclusiveBoon/incomeList 的请求体
 */
public class ExclusiveBoonRequest extends PagerRequest {
}
