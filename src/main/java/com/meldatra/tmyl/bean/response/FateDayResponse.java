package com.meldatra.tmyl.bean.response;

/**
 * Response of home/v1/live/fateDay.
 */
public class FateDayResponse {
    /**
     * Show the fate-day popup
     */
    private boolean show;

    public boolean isShow() {
        return show;
    }
}
