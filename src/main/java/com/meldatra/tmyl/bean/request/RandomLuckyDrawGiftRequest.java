package com.meldatra.tmyl.bean.request;

/**
 * luckyDraw/v1/getRandomLuckyDrawGift 的请求体
 */
public class RandomLuckyDrawGiftRequest {
}
