/*
 * Reads telephony identifiers and turns every failure into an empty string. getTelephony refuses
 * when the context is null or READ_PHONE_STATE is not granted, and each getter adds its own
 * API-level gate. A SecurityException from the platform is caught, and valueOf maps null to "".
 */
package com.meldatra.tmyl.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

/**
 * Phone identifiers (IMEI of each slot, device id, MEID). Each is "" when the context is gone,
 * the phone permission is not granted or the system withholds it (Android 10 and later).
 */
public class DeviceIdUtils {

    public static String getPrimaryDeviceId(Context context) {
        // Slot 0 is the first SIM slot; getSecondaryDeviceId reads slot 1 the same way.
        return getImei(context, 0);
    }

    public static String getSecondaryDeviceId(Context context) {
        return getImei(context, 1);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId2(Context context) {
        TelephonyManager tm = getTelephony(context);
        if (tm == null) {
            return "";
        }
        try {
            // There is no API-level gate here: getDeviceId predates getImei and getMeid, which
            // arrived in Android 8.0 (O). Where the system withholds the value, the catch below
            // returns "".
            return valueOf(tm.getDeviceId());
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint("MissingPermission")
    public static String getMeid(Context context) {
        TelephonyManager tm = getTelephony(context);
        if (tm == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return "";
        }
        try {
            return valueOf(tm.getMeid());
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint("MissingPermission")
    private static String getImei(Context context, int slot) {
        TelephonyManager tm = getTelephony(context);
        // getImei(int) exists only from Android 8.0 (O), so earlier systems get "" without the
        // call being made.
        if (tm == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return "";
        }
        try {
            return valueOf(tm.getImei(slot));
        } catch (SecurityException e) {
            return "";
        }
    }

    private static TelephonyManager getTelephony(Context context) {
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String valueOf(String id) {
        return id == null ? "" : id;
    }
}
