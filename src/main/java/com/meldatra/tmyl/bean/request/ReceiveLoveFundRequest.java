package com.meldatra.tmyl.bean.request;

/**
 * luckyDraw/v1/receiveLoveFund 的请求体
 */
public class ReceiveLoveFundRequest {
}
