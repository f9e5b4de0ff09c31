/*
 * Carries the user's point total, an int that reads 0 when absent.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/myPoints.
 */
public class MyPointsResponse {
    /**
     * The user's points
     */
    private int points;

    public int getPoints() {
        return points;
    }
}
