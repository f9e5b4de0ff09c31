/*
 * Reports the check-in streak and the award it brought, and CheckInWindowResponse reuses these
 * fields unchanged. Absent values read as 0 and null.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/checkIn/click, taskCenter/v1/checkIn.
 */
public class CheckInResponse {
    /**
     * Days checked in in a row, today's included
     */
    private int days;
    /**
     * What this check-in brought
     */
    private String award;

    public int getDays() {
        return days;
    }

    public String getAward() {
        return award;
    }
}
