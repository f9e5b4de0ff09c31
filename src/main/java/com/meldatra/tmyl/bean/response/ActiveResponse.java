/*
 * Tells whether an update can be installed and which tip to show with it; the two read false and
 * null until they are filled.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of log/v1/active.
 */
public class ActiveResponse {
    /**
     * A newer version can be installed
     */
    private boolean canUpdate;

    /**
     * Text shown beside "check update"
     */
    private String updateTip;

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public String getUpdateTip() {
        return updateTip;
    }
}
