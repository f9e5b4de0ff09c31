/*
 * Holds one shared Gson instance, created lazily through a holder class on the first getInstance()
 * call, so callers reuse one converter.
 */
package com.meldatra.tmyl.comm.helper;

import com.google.gson.Gson;

public class GsonHelper {

    private Gson gson = new Gson();

    public Gson getGson() {
        return gson;
    }

    private final static class InstanceHolder {
        private static final GsonHelper INSTANCE = new GsonHelper();

    }

    public static GsonHelper getInstance()
    {
        return GsonHelper.InstanceHolder.INSTANCE;
    }



}
