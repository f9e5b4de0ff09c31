package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/exchangeTalentReward.
 */
public class ExchangeTalentRewardResponse {
}
