// Stand-in for RongCloud CallKit's RongCallProxy: holds the app's call listener, to which RongCallClient reports.
package io.rong.callkit;

import io.rong.calllib.IRongCallListener;

/**
 * Only stores the listener; CallKit's proxy implements it and forwards events.
 */
public class RongCallProxy {
    private static final RongCallProxy INSTANCE = new RongCallProxy();

    private IRongCallListener appCallListener;

    public static RongCallProxy getInstance() {
        return INSTANCE;
    }

    public void setmAppCallListener(IRongCallListener listener) {
        this.appCallListener = listener;
    }

    public IRongCallListener getAppCallListener() {
        return appCallListener;
    }
}
