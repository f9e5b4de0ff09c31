/*
 * Stand-in for NetEase Yidun's anti-fraud SDK (com.netease.mobsec.WatchMan). It needs NetEase's
 * risk service, which is not reachable here: init and getToken report failure, so no token is
 * ever handed out.
 */
package com.netease.mobsec;

import android.content.Context;

public class WatchMan {
    static final int UNAVAILABLE = 0;

    private static boolean seniorCollectStatus;

    public static void init(Context context, String productId, WatchManConf conf, InitCallback callback) {
        callback.onResult(UNAVAILABLE, "risk service unavailable");
    }

    public static void setSeniorCollectStatus(boolean status) {
        seniorCollectStatus = status;
    }

    public static void getToken(GetTokenCallback callback) {
        callback.onResult(UNAVAILABLE, "risk service unavailable", null);
    }

    public interface InitCallback {
        void onResult(int code, String msg);
    }

    public interface GetTokenCallback {
        void onResult(int code, String msg, String token);
    }
}
