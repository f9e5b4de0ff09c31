package com.meldatra.tmyl.bean.request;

/**
 * room/v1/presentGift 的请求体
 */
public class PresentGiftRequest {
}
