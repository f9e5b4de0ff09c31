/*
 * Stand-in for NetEase's live player kit (com.netease.neliveplayer.playerkit.sdk.PlayerManager).
 * The player is native code loaded at run time (dynamic loading of its .so from a URL), which
 * can't load on this JVM: init keeps the options and reports each configured library as not
 * loaded, and the dynamic load is never ready.
 */
package com.netease.neliveplayer.playerkit.sdk;

import android.content.Context;

import com.netease.neliveplayer.playerkit.sdk.model.SDKInfo;
import com.netease.neliveplayer.playerkit.sdk.model.SDKOptions;
import com.netease.neliveplayer.sdk.model.NEDynamicLoadingConfig;

public class PlayerManager {
    private static final SDKInfo SDK_INFO = new SDKInfo("1.0.0");
    private static SDKOptions options;

    public static SDKInfo getSDKInfo(Context context) {
        return SDK_INFO;
    }

    public static void init(Context context, SDKOptions sdkOptions) {
        options = sdkOptions;
        NEDynamicLoadingConfig config = sdkOptions.dynamicLoadingConfig;
        if (config != null && config.isDynamicLoading && config.onDynamicLoadingListener != null) {
            if (config.isArmeabiv7a) {
                config.onDynamicLoadingListener.onDynamicLoading(NEDynamicLoadingConfig.ArchitectureType.ARMEABI_V7A, false);
            }
            if (config.isArmeabiv8a) {
                config.onDynamicLoadingListener.onDynamicLoading(NEDynamicLoadingConfig.ArchitectureType.ARM64_V8A, false);
            }
        }
    }

    public static boolean isDynamicLoadReady() {
        return false;
    }
}
