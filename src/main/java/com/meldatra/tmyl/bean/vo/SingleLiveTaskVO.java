package com.meldatra.tmyl.bean.vo;

/**
 * One-person live task.
 */
public class SingleLiveTaskVO {
    private String title;
    /**
     * Minutes live alone so far, and the minutes the task asks for
     */
    private int liveMinutes;
    private int targetMinutes;
    private String award;

    public String getTitle() {
        return title;
    }

    public int getLiveMinutes() {
        return liveMinutes;
    }

    public int getTargetMinutes() {
        return targetMinutes;
    }

    public String getAward() {
        return award;
    }
}
