/*
 * Exchanges talent coins for a reward. The amount is a string fixed in the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * userCenter/v1/exchangeTalentReward 的请求体
 */
public class ExchangeTalentRewardRequest {
    /**
     * Talent coins to exchange
     */
    private String talentCoin;

    public ExchangeTalentRewardRequest(String talentCoin) {
        this.talentCoin = talentCoin;
    }
}
