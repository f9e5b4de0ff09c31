/*
 * Stand-in for NetEase's live player kit SDKOptions: the player's init options.
 */
package com.netease.neliveplayer.playerkit.sdk.model;

import com.netease.neliveplayer.proxy.config.NEPlayerConfig;
import com.netease.neliveplayer.sdk.model.NEDynamicLoadingConfig;

public class SDKOptions {
    public NEPlayerConfig privateConfig;
    public NEDynamicLoadingConfig dynamicLoadingConfig;
}
