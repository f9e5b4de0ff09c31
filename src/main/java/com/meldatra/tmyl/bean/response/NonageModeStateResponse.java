/*
 * State of minor mode and whether to show its notice. Both read false when the server leaves them
 * out, meaning off and no notice.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of userSetting/v1/mode/nonage/state.
 */
public class NonageModeStateResponse {
    /**
     * Minor mode is on
     */
    private boolean modeState;

    /**
     * Show the minor-mode notice
     */
    private boolean notice;

    public boolean isModeState() {
        return modeState;
    }

    public boolean isNotice() {
        return notice;
    }
}
