/*
 * A process-wide holder for one id string. init resets it to "", and getOaid reads it back, so
 * every caller sees the same value.
 */
package com.meldatra.tmyl.utils;

import android.content.Context;

/**
 * Holds the OAID, the advertising id that the handset's vendor service gives. No vendor OAID
 * service is linked into this build, so init finds none and getOaid stays "".
 */
public class OaidManager {
    private static final OaidManager INSTANCE = new OaidManager();

    private String oaid = "";

    public static OaidManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        oaid = "";
    }

    public String getOaid() {
        return oaid;
    }
}
