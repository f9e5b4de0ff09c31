/*
 * Collects device identifiers: a derived stable id, the Android id, the Wi-Fi MAC, an emulator
 * check and the WebView user agent. Each getter returns "" rather than null when the platform
 * gives nothing. getDeviceId and getAndroidId read the application context from DialogHolder, so
 * it must already return one.
 */
package com.meldatra.tmyl.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.meldatra.tmyl.comm.DialogHolder;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

public class DeviceUtils {

    /**
     * A stable id of this device: a name-based UUID of the Android id and the build fingerprint,
     * so it stays the same across installs on the same device.
     */
    public static String getDeviceId() {
        // When getAndroidId gives "", the seed is the build fingerprint alone, so devices running
        // the same build produce the same id.
        String seed = getAndroidId() + Build.FINGERPRINT;
        // nameUUIDFromBytes makes a version-3 (MD5-based) UUID, so equal seeds always give the
        // same 36-character string. getBytes uses the platform default charset.
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString();
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String androidId = Settings.Secure.getString(DialogHolder.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * The hardware address of the Wi-Fi interface wlan0 as "aa:bb:cc:dd:ee:ff", or "" when the
     * system does not give it.
     */
    public static String getMac(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 counts, ignoring case. Without one, the loop ends
                // and "" is returned.
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : address) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Each byte prints as two lowercase hex digits, and a negative byte is
                    // formatted unsigned: byte -1 gives "ff".
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * True on the emulator images: generic builds, goldfish/ranchu hardware or an SDK model.
     */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || "goldfish".equals(Build.HARDWARE)
                || "ranchu".equals(Build.HARDWARE)
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }

    /**
     * The WebView user agent of this device; the system "http.agent" when there is none.
     */
    public static String getUserAgent(Context context) {
        String userAgent;
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            // The fallback is the Java runtime's own agent string. A null or empty result from
            // either source becomes "".
            userAgent = System.getProperty("http.agent");
        }
        return TextUtils.isEmpty(userAgent) ? "" : userAgent;
    }
}
