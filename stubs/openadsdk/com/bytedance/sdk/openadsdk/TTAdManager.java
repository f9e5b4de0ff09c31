/*
 * Stand-in for ByteDance/Pangle's TTAdManager. No ad network is reachable here, so the loaders it
 * creates never fill an ad: each load reports an error.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    static final int NO_AD = 20001;

    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        // Every load fails at once with onError, called on the caller's thread; the real loader
        // asks the ad network and reports fill or failure later.
        return (adSlot, listener) -> listener.onError(NO_AD, "no ad available");
    }
}
