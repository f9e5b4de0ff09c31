/*
 * Holds a latitude and a longitude as doubles, each set separately; a coordinate that is never set
 * stays 0.0, which is a real point rather than a missing value.
 */
package com.meldatra.tmyl.bean.request;

/**
 * user/v1/lbs_location 的请求体
 */
public class LbsLocationRequest {

    /**
     * 纬度
     */
    private double latitude;

    /**
     * 经度
     */
    private double longitude;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
