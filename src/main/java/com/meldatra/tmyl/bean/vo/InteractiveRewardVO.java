package com.meldatra.tmyl.bean.vo;

/**
 * Interaction reward.
 */
public class InteractiveRewardVO {
}
