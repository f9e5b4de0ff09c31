/*
 * Holds one progress value, kept as a String, not a number.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of recruit/v1/toSpeed.
 */
public class RecruitSpeedResponse {
    private String progress;

    public String getProgress() {
        return progress;
    }
}
