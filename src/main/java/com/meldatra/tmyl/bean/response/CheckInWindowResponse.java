package com.meldatra.tmyl.bean.response;

/**
 * Response of taskCenter/v1/checkInInfo.
 */
public class CheckInWindowResponse {
    /**
     * Days checked in in a row
     */
    private int days;
    /**
     * What today's check-in brings
     */
    private String award;

    public int getDays() {
        return days;
    }

    public String getAward() {
        return award;
    }
}
