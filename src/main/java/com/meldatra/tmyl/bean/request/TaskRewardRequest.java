package com.meldatra.tmyl.bean.request;

/**
 * 领奖 request
 */
public class TaskRewardRequest {
    /**
     * 任务id
     */
    private String taskId;

    public TaskRewardRequest(String taskId) {
        this.taskId = taskId;
    }
}
