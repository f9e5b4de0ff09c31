/*
 * Stand-in for Tencent Location SDK's TencentLocationRequest: how detailed a fix is asked for.
 */
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private int requestLevel;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        // Never read here, unlike the real request level.
        this.requestLevel = requestLevel;
        return this;
    }
}
