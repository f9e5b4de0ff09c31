package com.meldatra.tmyl.bean.request;

/**
 * 领奖 request
 */
public class TaskRewardRequest {
}
