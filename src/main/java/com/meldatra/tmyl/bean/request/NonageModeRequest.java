/*
 * Turns the youth mode on or off. The constructor fixes the requested state together with the
 * password, so each toggle builds a new instance.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 青少年模式操作 request
 */
public class NonageModeRequest {
    /**
     * The state asked for: true turns the mode on.
     */
    private boolean modeState;

    /**
     * The mode's password, set when it is turned on and asked when it is turned off.
     */
    private String password;

    public NonageModeRequest(boolean modeState, String password) {
        this.modeState = modeState;
        this.password = password;
    }
}
