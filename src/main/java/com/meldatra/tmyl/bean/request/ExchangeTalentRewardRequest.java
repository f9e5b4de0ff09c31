package com.meldatra.tmyl.bean.request;

/**
 * userCenter/v1/exchangeTalentReward 的请求体
 */
public class ExchangeTalentRewardRequest {
}
