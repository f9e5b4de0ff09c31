/*
 * Runs the fine-location permission flow for MainActivity: checkLocationPermission either reports
 * a grant that is already held or starts a system request with code 0x06. handlePermissionResult,
 * fed from MainActivity.onRequestPermissionsResult, ignores every other code and routes the
 * outcome to one of three MainActivity callbacks.
 */
package com.meldatra.tmyl.view.activity;

import android.Manifest;

import permission.util.PermissionUtils;

import androidx.core.app.ActivityCompat;

/**
 * Location permission request and result handling for MainActivity.
 */
final class LocationPermissionHelper {

    private static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    static void checkLocationPermission(MainActivity activity) {
        if (PermissionUtils.hasPermissions(activity, locationPermissions)) {
            activity.onLocationGranted();
        } else {
            ActivityCompat.requestPermissions(activity, locationPermissions, 0x06);
        }
    }

    static void handlePermissionResult(MainActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 0x06) {
            if (PermissionUtils.allGranted(grantResults)) {
                activity.onLocationGranted();
            } else {
                // A denial splits on shouldShowRationale: false goes to onLocationDeniedForever
                // and true goes to onLocationRationaleDenied.
                if (!PermissionUtils.shouldShowRationale(activity, locationPermissions)) {
                    activity.onLocationDeniedForever();
                } else {
                    activity.onLocationRationaleDenied();
                }
            }
        }
    }
}
