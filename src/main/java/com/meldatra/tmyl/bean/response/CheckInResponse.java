package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/checkIn/click, taskCenter/v1/checkIn.
 */
public class CheckInResponse {
    /**
     * Coins the check-in gave
     */
    private int coins;
    /**
     * Days checked in in a row, this one included
     */
    private int days;

    public int getCoins() {
        return coins;
    }

    public int getDays() {
        return days;
    }
}
