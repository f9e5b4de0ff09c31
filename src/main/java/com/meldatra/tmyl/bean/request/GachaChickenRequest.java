package com.meldatra.tmyl.bean.request;

/**
 * luckyDraw/v1/getGachaChicken 的请求体
 */
public class GachaChickenRequest {
}
