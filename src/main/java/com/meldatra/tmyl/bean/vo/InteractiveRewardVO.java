package com.meldatra.tmyl.bean.vo;

/**
 * Interaction reward.
 */
public class InteractiveRewardVO {
    /**
     * This week's reward so far
     */
    private int reward;
    /**
     * How the reward is earned
     */
    private String rule;

    public int getReward() {
        return reward;
    }

    public String getRule() {
        return rule;
    }
}
