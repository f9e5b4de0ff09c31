/*
 * Says whether to show the fate-day popup and lists today's users as SimpleInfoResponse entries.
 * These read as false and null when absent.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of home/v1/live/fateDay.
 */
public class FateDayResponse {
    /**
     * Show the fate-day popup
     */
    private boolean show;

    /**
     * Today's users to greet
     */
    private List<SimpleInfoResponse> list;

    public boolean isShow() {
        return show;
    }

    public List<SimpleInfoResponse> getList() {
        return list;
    }
}
