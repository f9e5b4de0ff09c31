/*
 * Lists the supported CPU ABIs, each paired with its ABI text for lookup and JSON.
 */
package com.meldatra.tmyl.bean.emums;

import com.google.gson.annotations.SerializedName;

/**
 * CPU ABI of a dynamically loaded library package; sent by its ABI name.
 */
public enum AbiFilter {
    @SerializedName("armeabi-v7a") armeabi_v7a("armeabi-v7a"),
    @SerializedName("arm64-v8a") arm64_v8a("arm64-v8a");

    /**
     * ABI name as Android spells it, e.g. "armeabi-v7a".
     */
    private String name;

    AbiFilter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The filter whose ABI name is name, or null when none matches.
     */
    public static AbiFilter getValueOf(String name) {
        // This is a linear scan over the two constants. A null or unknown name matches none,
        // because equals with null returns false, so the method returns null.
        for (AbiFilter filter : values()) {
            if (filter.name.equals(name)) {
                return filter;
            }
        }
        return null;
    }
}
