/*
 * Pairs a network type label with a buffer size chosen for that network. fromActiveNetwork
 * inspects the connected network: Wi-Fi gets a 128 KB buffer, and mobile is handed to
 * fromTelephony, which maps the radio technology to a label and a size. Any other case yields an
 * empty label. Profiles built with only a label take their buffer size from NetConfig.
 */
package com.netease.cloud.nos.yidun.network;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.netease.cloud.nos.yidun.config.NetConfig;

public class NetworkProfile {

    private String networkType = "";
    /**
     * This 32 KB initial value is overwritten by both constructors.
     */
    private int bufferSize = 32 * 1024;

    /**
     * Takes the buffer size from NetConfig and is used for every fallback profile, such as the
     * unconnected case.
     */
    public NetworkProfile(String networkType) {
        this.networkType = networkType;
        this.bufferSize = NetConfig.getInstance().getBufferSize();
    }

    public NetworkProfile(String networkType, int bufferSize) {
        this.networkType = networkType;
        this.bufferSize = bufferSize;
    }

    public static NetworkProfile fromTelephony(Context context) {
        TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE the radio type cannot be read, so it falls back to a "2g"
        // profile with the NetConfig buffer size.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return new NetworkProfile("2g");
        }
        int nt = telMgr.getNetworkType();
        switch (nt) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                // These 2G technologies get the smallest buffer, 4096 bytes.
                return new NetworkProfile("2g", 4096);
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return new NetworkProfile("3g/4g", 32768);
            case 15: // TelephonyManager.NETWORK_TYPE_HSPAP
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                // This group uses 128 KB (131072 bytes), while plain HSPA sits in between at 64 KB
                // (65536 bytes).
                return new NetworkProfile("3g/4g", 128 * 1024);
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return new NetworkProfile("3g/4g", 64 * 1024);
            // Any code not listed, including NETWORK_TYPE_UNKNOWN, falls back the same way as the
            // missing-permission case.
            default:
                return new NetworkProfile("2g");
        }
    }

    public static NetworkProfile fromActiveNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network, or one not yet connected, yields an empty label, so callers can test
        // getNetworkType() against "" to detect this case.
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return new NetworkProfile("");
        }
        String typeName = activeNetwork.getTypeName();
        // Type names are compared ignoring case, and names other than WIFI and MOBILE fall through
        // to the empty-label profile below.
        if (typeName.equalsIgnoreCase("WIFI")) {
            return new NetworkProfile("wifi", 128 * 1024);
        } else if (typeName.equalsIgnoreCase("MOBILE")) {
            return fromTelephony(context);
        }
        return new NetworkProfile("");
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public String getNetworkType() {
        return networkType;
    }
}
