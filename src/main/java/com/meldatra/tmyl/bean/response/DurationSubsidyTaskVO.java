/*
 * Shows progress on today's live-time subsidy task: minutes live against the target minutes, with
 * the subsidy as text. For example, 45 minutes live against a target of 60 leaves 15 minutes to
 * go.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of durationSubsidyTask/v1/findDurationSubsidyTask.
 */
public class DurationSubsidyTaskVO {
    /**
     * Minutes live today
     */
    private int liveMinutes;
    /**
     * Minutes live that earn the subsidy
     */
    private int targetMinutes;
    /**
     * The subsidy the task brings
     */
    private String subsidy;

    public int getLiveMinutes() {
        return liveMinutes;
    }

    public int getTargetMinutes() {
        return targetMinutes;
    }

    public String getSubsidy() {
        return subsidy;
    }
}
