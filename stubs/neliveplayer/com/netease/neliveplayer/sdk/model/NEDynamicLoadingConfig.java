/*
 * Stand-in for NetEase's live player NEDynamicLoadingConfig: where the player's native library is
 * downloaded from for each ABI, and who hears whether it loaded.
 */
package com.netease.neliveplayer.sdk.model;

public class NEDynamicLoadingConfig {
    public boolean isDynamicLoading;
    public boolean isArmeabiv7a;
    public String armeabiv7aUrl;
    public boolean isArmeabiv8a;
    public String arm64v8aUrl;
    public OnDynamicLoadingListener onDynamicLoadingListener;

    public enum ArchitectureType {
        ARMEABI_V7A,
        ARM64_V8A
    }

    public interface OnDynamicLoadingListener {
        void onDynamicLoading(ArchitectureType type, boolean success);
    }
}
