/*
 * Describes a dynamically loaded module to fetch. The constructor fixes the platform and package,
 * while the ABI filter, module and version are set afterwards through setters.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.AbiFilter;
import com.meldatra.tmyl.bean.emums.DynamicLoadModule;
import com.meldatra.tmyl.bean.emums.Platform;

public class DynamicLoadRequest {
    /**
     * 平台 “ANDROID”或"IOS"
     */
    private Platform platform;

    /**
     * 格式：abiFilter,例如armeabi,x86
     */
    private AbiFilter abiFilter;

    /**
     * 包名
     */
    private String pkg;

    /**
     * 动态包 module
     */
    private DynamicLoadModule module;
    /**
     * 动态包版本号
     */
    private String version;


    /**
     * abiFilter, module and version stay null until their setters are called.
     */
    public DynamicLoadRequest() {
        this.platform = Platform.ANDROID;
        this.pkg = "example.nightchat.app";
    }

    public void setAbiFilter(AbiFilter abiFilter) {
        this.abiFilter = abiFilter;
    }

    public void setModule(DynamicLoadModule module) {
        this.module = module;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
