/*
 * Result of a one-key match request, carrying only the countdown, which reads 0 when absent.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of home/v1/oneKeyMatch.
 */
public class OneKeyMatchResponse {
    /**
     * Seconds to wait for a match
     */
    private int countdown;

    public int getCountdown() {
        return countdown;
    }
}
