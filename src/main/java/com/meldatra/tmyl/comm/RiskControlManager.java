/*
 * Singleton around the WatchMan risk-control SDK. init() starts the SDK once and records whether
 * its callback reported code 200. fetchToken asks for a token only after that success and reports
 * through TokenCallback. Because initSuccess is set from the callback, a fetchToken call made
 * before the callback arrives fails at once.
 */
package com.meldatra.tmyl.comm;

import android.content.Context;

import com.netease.mobsec.WatchMan;
import com.netease.mobsec.WatchManConf;

public class RiskControlManager {
    private boolean inited;
    private boolean initSuccess;

    public static RiskControlManager getInstance() {
        return RiskControlHolder.INSTANCE;
    }

    public void init(Context context) {
        // inited is set when the init call returns, not on success, so later calls never retry a
        // failed init.
        if (!inited) {
            WatchManConf conf = new WatchManConf();
            conf.setCollectApk(true);
            conf.setCollectSensor(false);
            WatchMan.init(context, "YOUR_YIDUN_PRODUCT_ID", conf, (code, msg) -> {
                onInitResult(code, msg);
            });
            inited = true;
        }
    }

    private void onInitResult(int code, String msg) {
        if (code == 200) {
            initSuccess = true;
        } else {
            initSuccess = false;
        }
        AppLogger.logInfo((code == 200 ? "初始化云盾反作弊成功" : "初始化云盾反作弊失败") + msg);
    }

    public void fetchToken(TokenCallback callback) {
        if (!initSuccess) {
            AppLogger.logError("can not get yundun token because init fail");
            callback.onTokenFailed();
            return;
        }
        // Senior collection is on only while getToken is being called, and is switched off once it
        // returns.
        WatchMan.setSeniorCollectStatus(true);
        WatchMan.getToken((code, msg, result) -> {
            onTokenResult(callback, code, msg, result);
        });
        WatchMan.setSeniorCollectStatus(false);
    }

    private static void onTokenResult(TokenCallback callback, int code, String msg, String result) {
        AppLogger.logInfo("Register, code = " + code + " msg = " + msg);
        if (code == 200) {
            callback.onTokenReceived(result);
            return;
        }
        callback.onTokenFailed();
    }

    public interface TokenCallback {
        void onTokenReceived(String token);

        void onTokenFailed();
    }

    /**
     * Class initialization of this holder creates INSTANCE exactly once, on the first getInstance
     * call.
     */
    private static class RiskControlHolder {
        private static final RiskControlManager INSTANCE = new RiskControlManager();
    }
}
