/*
 * Holds the update check result: whether a newer version exists, whether updating is forced, and
 * the new version's description and download url.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of update/v1/check, update/v1/inviteUpdate.
 */
public class UpdateBean {
    /**
     * A newer version exists
     */
    private boolean hasNewVersion;

    /**
     * The update is forced
     */
    private boolean forceUpdate;

    /**
     * What the new version brings
     */
    private String desc;

    /**
     * Where the new version is downloaded
     */
    private String url;

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    /**
     * Independent of hasNewVersion; nothing here makes forceUpdate imply it.
     */
    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
