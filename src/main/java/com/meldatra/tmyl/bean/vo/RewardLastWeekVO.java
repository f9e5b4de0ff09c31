package com.meldatra.tmyl.bean.vo;

/**
 * Last week's reward.
 */
public class RewardLastWeekVO {
}
