/*
 * Wraps JVerificationInterface in a singleton so a screen can try carrier one-key login with one
 * call and get every outcome through its StatusListener. The availability check runs first, and
 * loginAuth is called only when it passes. The loginAuth callback is then sent by its result code
 * to onHide or onShow.
 */
package com.meldatra.tmyl.comm;

import android.content.Context;

import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * One-key phone verification through the carrier (JiGuang JVerification). The listener gets
 * onStart, then onStop when the carrier has answered, then onHide with the login token on success,
 * or onShow with the reason when one-key login is not possible, so the caller can fall back to
 * entering the number. The permission group (1 binding, 2-4 by gender) does not change the carrier
 * page.
 */
public class JVerifyLoginManager {
    /** JVerification's code for a granted login token. */
    private static final int CODE_LOGIN_SUCCESS = 6000;
    private static final JVerifyLoginManager INSTANCE = new JVerifyLoginManager();

    public static JVerifyLoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * onStop is called on both paths before onShow or onHide, so a loading state begun in onStart
     * always ends. On success content is passed to onHide; for any other code the same content
     * field goes to onShow.
     */
    public void startAuth(Context context, int permissionGroup, StatusListener listener) {
        listener.onStart();
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            listener.onStop();
            listener.onShow("当前网络环境不支持一键登录");
            return;
        }
        JVerificationInterface.loginAuth(context, true, (code, content, operator) -> {
            listener.onStop();
            if (code == CODE_LOGIN_SUCCESS) {
                listener.onHide(content);
            } else {
                listener.onShow(content);
            }
        });
    }
}
