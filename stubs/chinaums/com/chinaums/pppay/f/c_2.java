/*
 * Stand-in for ChinaUMS's unified pay plugin (the app calls it under its shrunk name
 * com.chinaums.pppay.f.c_2: aE = get the plugin, a(listener) = set the result listener,
 * a(request) = send a pay request). The plugin hands the order to a wallet app, and none is
 * installed here: every request is answered "1003" (payment client not installed), unpaid.
 */
package com.chinaums.pppay.f;

import android.content.Context;

public class c_2 {
    static final String CLIENT_NOT_INSTALLED = "1003";

    private static c_2 instance;

    private ResultListener listener;

    public static synchronized c_2 aE(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    public void a(ResultListener listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        if (listener != null) {
            listener.onResult(CLIENT_NOT_INSTALLED, "payment client not installed");
        }
    }

    public interface ResultListener {
        void onResult(String resultCode, String resultMsg);
    }
}
