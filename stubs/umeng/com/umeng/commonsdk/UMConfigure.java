/*
 * Stand-in for Umeng's UMConfigure (analytics SDK set-up). The served jar does not load on this JVM
 * (its obfuscated classes fail bytecode verification), and its work is reporting to Umeng's cloud:
 * this accepts the set-up and reports nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
