package com.meldatra.tmyl.bean.request;

/**
 * 礼物墙 request
 */
public class GiftWallRequest extends PagerRequest {
}
