/*
 * Holds the exchangeable talent coins as a String, not a number, read through getTalentCoin.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/talentCoinReward.
 */
public class TalentCoinRewardResponse {
    /**
     * Talent coins that can be exchanged
     */
    private String talentCoin;

    public String getTalentCoin() {
        return talentCoin;
    }
}
