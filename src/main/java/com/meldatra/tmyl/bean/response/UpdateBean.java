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

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
