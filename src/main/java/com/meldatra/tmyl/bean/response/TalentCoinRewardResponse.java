package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/talentCoinReward.
 */
public class TalentCoinRewardResponse {
}
