/*
 * Stand-in for Tencent Location SDK's TencentLocation: one location fix.
 */
package com.tencent.map.geolocation;

/**
 * Holds one location fix whose four values are set once by the package-private constructor.
 */
public class TencentLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String street;

    TencentLocation(double latitude, double longitude, String city, String street) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.street = street;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }
}
