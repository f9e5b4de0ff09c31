/*
 * Stand-in for JiGuang's one-key login SDK (cn.jiguang.verifysdk.api.JVerificationInterface).
 * One-key login needs the carrier's gateway, which is not reachable here: init reports that the
 * service is unavailable.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    static final int UNAVAILABLE = 8004;

    private static boolean debugMode;

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        callback.onResult(UNAVAILABLE, "one-key login unavailable");
    }

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    /** Whether one-key login can run on this network: never here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    /** Opens the carrier's authorisation page; here it answers at once that it is unavailable. */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        listener.onResult(UNAVAILABLE, "one-key login unavailable", null);
    }
}
