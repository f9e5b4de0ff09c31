/*
 * Carries one flag saying whether to show the imprint popup, and it reads false when absent.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v2/enableImprint.
 */
public class EnableImprintVo {
    /**
     * Show the imprint popup
     */
    private boolean showPop;

    public boolean isShowPop() {
        return showPop;
    }
}
