/*
 * Reads connectivity from the active NetworkInfo, version codes and the signing certificate from
 * the PackageManager, and the ANDROID_ID setting, and joins several of them into a URL-encoded
 * query string. It also tells whether an activity is gone and opens the package installer for an
 * APK exposed through a FileProvider.
 */
package com.comm.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;
import java.security.MessageDigest;

/**
 * Network state, device and package facts.
 */
public class NetworkUtils {

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service or an active network is missing; the callers treat that as
        // disconnected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /** "wifi", "mobile" or "none". */
    public static String getNetworkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected type other than Wi-Fi is reported as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static boolean isActivityDestroyed(Activity activity) {
        // A null activity counts as destroyed, so callers can skip UI work with one check.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // Installation follows from getVersionCode, which turns NameNotFoundException into -1.
        return getVersionCode(context, packageName) != -1;
    }

    /** The installed version code of a package, -1 when it is not installed. */
    public static int getVersionCode(Context context, String packageName) {
        try {
            // For an unknown package the lookup throws instead of returning null, which is what
            // the catch relies on.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The MD5 of this app's signing certificate as lower-case hex, "" when unreadable. */
    @SuppressWarnings("deprecation")
    public static String getPackageSign(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // When there are several signatures, only the first is hashed.
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            StringBuilder hex = new StringBuilder();
            // The digest covers the certificate's encoded bytes; each byte becomes two hex digits,
            // giving 32 characters.
            for (byte b : MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray())) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The device facts that ad requests carry, as a query string. */
    public static String buildParams(Context context) {
        // Free-form values are URL-encoded, while networkType and versionCode are always a plain
        // word or digits and go in as they are; on Wi-Fi with version code 3 the string ends in
        // networkType=wifi, then osVersion and model, then versionCode=3.
        return "deviceId=" + Uri.encode(getDeviceId(context))
                + "&networkType=" + getNetworkType(context)
                + "&osVersion=" + Uri.encode(Build.VERSION.RELEASE)
                + "&model=" + Uri.encode(Build.MODEL)
                + "&versionCode=" + getVersionCode(context, context.getPackageName());
    }

    /** Opens the installer for an APK that the FileProvider of this authority serves. */
    public static void installApk(Activity activity, String authority, File apk) {
        // The authority must name a FileProvider whose configured paths cover the APK, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, authority, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK starts it in its
        // own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
