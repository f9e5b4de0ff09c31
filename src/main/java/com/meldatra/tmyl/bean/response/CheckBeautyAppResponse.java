/*
 * Names a beauty app and where to download it. Both are strings that read as null when absent,
 * because no code here assigns them.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of other/v1/checkBeautyAppByPkgName: the beauty app to install.
 */
public class CheckBeautyAppResponse {
    /**
     * The app's name.
     */
    private String name;

    /**
     * Where the app is downloaded from.
     */
    private String downloadUrl;

    public String getName() {
        return name;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
