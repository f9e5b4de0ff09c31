/*
 * Holds start-up switches and settings, read through getters, and renders itself as JSON. Most
 * flags are primitive booleans, so an unassigned one reads false; globalUIVersion instead starts
 * at V1, and enableSoftwareEncoder is a Boolean whose null leaves the default in place.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.GlobalUIVersion;
import com.meldatra.tmyl.bean.emums.HomeTab;
import com.meldatra.tmyl.comm.helper.GsonHelper;

/**
 * Configuration fetched at start-up; toString gives it as JSON.
 */
public class RegConfigBean {
    /**
     * Agora app id
     */
    private String agoraAppId;

    /**
     * Forbid screen shots
     */
    private boolean forbidScreenShot;

    /**
     * Select the gender automatically
     */
    private boolean autoSelect;

    /**
     * Special audit mode
     */
    private boolean specialAudit;

    /**
     * Female is preselected
     */
    private boolean selectFemale;

    /**
     * Live audit mode
     */
    private boolean liveAuditMode;

    /**
     * UI version
     */
    private GlobalUIVersion globalUIVersion = GlobalUIVersion.V1;

    /**
     * Tab opened first
     */
    private HomeTab defaultTab;

    /**
     * Use the software encoder; null leaves the default
     */
    private Boolean enableSoftwareEncoder;

    public String getAgoraAppId() {
        return agoraAppId;
    }

    public boolean isForbidScreenShot() {
        return forbidScreenShot;
    }

    public boolean isAutoSelect() {
        return autoSelect;
    }

    public boolean isSpecialAudit() {
        return specialAudit;
    }

    public boolean isSelectFemale() {
        return selectFemale;
    }

    public boolean isLiveAuditMode() {
        return liveAuditMode;
    }

    public GlobalUIVersion getGlobalUIVersion() {
        return globalUIVersion;
    }

    public HomeTab getDefaultTab() {
        return defaultTab;
    }

    /**
     * May return null; unboxing it straight into a boolean would throw NullPointerException, so
     * test for null first.
     */
    public Boolean getEnableSoftwareEncoder() {
        return enableSoftwareEncoder;
    }

    /**
     * Renders the whole object as JSON through the shared Gson instance.
     */
    @Override
    public String toString() {
        // Serializes every field through Gson, so a field added later also appears in the output;
        // only transient fields are left out, as Gson does by default.
        return GsonHelper.getInstance().getGson().toJson(this);
    }
}
