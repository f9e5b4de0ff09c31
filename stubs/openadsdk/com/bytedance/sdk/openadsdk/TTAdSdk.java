/*
 * Stand-in for ByteDance/Pangle's ad SDK entry point (com.bytedance.sdk.openadsdk.TTAdSdk). Init
 * succeeds and keeps the config, but no ad is ever filled here: every load reports an error (see
 * TTAdManager).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdConfig config;
    private static final TTAdManager adManager = new TTAdManager();

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        config = adConfig;
        // Always reports success at once, on the calling thread; the real SDK initialises
        // asynchronously and may call fail instead.
        callback.success();
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
