/*
 * Holds the registration config received from the server for the rest of the process. The getters
 * read the current bean, and until updateRegConfig runs they return the defaults of an empty
 * RegConfigBean. Only the Agora app id is also saved to preferences, so it survives a restart
 * before the config arrives again.
 */
package com.meldatra.tmyl.comm;

import android.text.TextUtils;

import com.comm.lib.data.PreferenceHelper;
import com.meldatra.tmyl.bean.emums.GlobalUIVersion;
import com.meldatra.tmyl.bean.emums.HomeTab;
import com.meldatra.tmyl.bean.response.RegConfigBean;

public class RegConfigManager {

    /**
     * Starts as an empty bean so that the getters never see null.
     */
    private RegConfigBean regConfig = new RegConfigBean();

    public static RegConfigManager getInstance(){
        return Holder.instance;
    }

    /**
     * A null config is ignored and the previous one is kept.
     */
    public void updateRegConfig(RegConfigBean config) {
        if (config != null) {
            this.regConfig = config;

            // An empty id is not saved, so an earlier stored id is not overwritten.
            if (!TextUtils.isEmpty(config.getAgoraAppId())) {
                PreferenceHelper.getInstance().putString("sp.agora.appid", config.getAgoraAppId());
            }

            AppLogger.logInfo("get reg config succ, info = " + config.toString());
        }
    }

    /**
     * Prefers the live config, falls back to the stored id, and returns null if neither exists.
     */
    public String getAgoraAppId() {
        if (!TextUtils.isEmpty(this.regConfig.getAgoraAppId())) {
            return this.regConfig.getAgoraAppId();
        }
        return PreferenceHelper.getInstance().getString("sp.agora.appid", null);
    }

    public boolean isForbidScreenShot(){
        return regConfig.isForbidScreenShot();
    }

    public boolean isAutoSelect(){
        return regConfig.isAutoSelect();
    }

    public boolean isSpecialAudit(){
        return regConfig.isSpecialAudit();
    }

    public boolean isSelectFemale(){
        return regConfig.isSelectFemale();
    }

    public boolean isLiveAuditMode(){
        return regConfig.isLiveAuditMode();
    }

    public GlobalUIVersion getGlobalUIVersion(){
        return regConfig.getGlobalUIVersion();
    }

    public HomeTab getDefaultTab(){
        return regConfig.getDefaultTab();
    }

    /**
     * Boxed Boolean, so callers may receive null when the config leaves it unset.
     */
    public Boolean getEnableSoftwareEncoder(){
        return regConfig.getEnableSoftwareEncoder();
    }

    private static class Holder{
        private static final RegConfigManager instance = new RegConfigManager();
    }

}
