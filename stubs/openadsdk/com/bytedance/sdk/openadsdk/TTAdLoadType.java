/*
 * Stand-in for ByteDance/Pangle's TTAdLoadType: how an ad is requested.
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
