/*
 * Provides two static location helpers: one reports whether device location is available, the
 * other opens the system location settings screen.
 */
package com.meldatra.tmyl.comm.helper;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class LocationUtils {
    /**
     * 检查是否开启位置服务
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True when either the GPS or the network provider is enabled, and false only when both
        // are off.
        return gps_enabled || network_enabled;
    }

    /**
     * 去位置设置界面
     */
    public static void openLocationSettings(Context context) {
        Intent locationIntent = new Intent();
        locationIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK lets the settings screen start from a non-Activity context such as the
        // application context.
        locationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(locationIntent);
    }
}
