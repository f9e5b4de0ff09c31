package com.meldatra.tmyl.bean.vo;

/**
 * Last week's reward.
 */
public class RewardLastWeekVO {
    private int reward;

    public int getReward() {
        return reward;
    }
}
