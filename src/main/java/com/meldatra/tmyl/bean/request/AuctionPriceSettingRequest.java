package com.meldatra.tmyl.bean.request;

/**
 * roomGame/v1/auction/priceSetting 的请求体
 */
public class AuctionPriceSettingRequest {
}
