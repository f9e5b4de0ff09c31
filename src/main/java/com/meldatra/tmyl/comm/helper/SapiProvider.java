/*
 * Creates a single SAPI service through ApiClient on the first getSapi call, using the holder
 * idiom, and returns that same instance on every later call.
 */
package com.meldatra.tmyl.comm.helper;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.network.ApiClient;

public class SapiProvider {
    private SAPI sapi;

    private SapiProvider() {
        sapi = ApiClient.getInstance().createService(SAPI.class, null);
    }

    private static class SapiHolder {
        private static final SapiProvider INSTANCE = new SapiProvider();
    }

    public static SAPI getSapi() {
        return SapiHolder.INSTANCE.sapi;
    }
}
