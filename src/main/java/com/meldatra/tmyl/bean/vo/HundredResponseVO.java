package com.meldatra.tmyl.bean.vo;

/**
 * Hundred responses (auto reply) state.
 */
public class HundredResponseVO {
    /**
     * Whether the user may use it.
     */
    private boolean enableHundredResponse;

    /**
     * Whether the user turned it on.
     */
    private Boolean enable;

    public boolean isEnableHundredResponse() {
        return enableHundredResponse;
    }

    public Boolean getEnable() {
        return enable;
    }
}
