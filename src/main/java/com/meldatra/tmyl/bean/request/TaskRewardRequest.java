/*
 * Names the task whose reward is claimed; taskId stays null until it is set.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 领奖 request
 */
public class TaskRewardRequest {
    private String taskId;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
