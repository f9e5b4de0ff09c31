/*
 * Returns the coin balance after the talent reward exchange, as a whole number.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/exchangeTalentReward.
 */
public class ExchangeTalentRewardResponse {
    /**
     * Coins after the exchange
     */
    private int coins;

    public int getCoins() {
        return coins;
    }
}
