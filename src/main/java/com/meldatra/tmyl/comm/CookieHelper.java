/*
 * Copies the logged-in user's token into the WebView cookie store for a given URL, or wipes all
 * WebView cookies. Both paths call the legacy CookieSyncManager, creating it before use and
 * syncing afterwards, so the change is flushed to storage.
 */
package com.meldatra.tmyl.comm;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public class CookieHelper {

    @SuppressWarnings("deprecation")
    public static void syncCookie(Context context, String loadUrl) {
        // Does nothing when no user is logged in or the token is empty, so any existing cookies
        // stay in place.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        String token = UserSession.getInstance().getUserInfo().getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        StringBuffer sb = new StringBuffer().append("token=" + token + ";");
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The buffer holds one pair, so the split yields one cookie: "token=abc;" becomes
        // ["token=abc"], because split drops the trailing empty string.
        String[] cookies = sb.toString().split(";");
        for (String c : cookies) {
            cookieManager.setCookie(loadUrl, c);
        }
        CookieSyncManager.getInstance().sync();
        AppLogger.logInfo(loadUrl + "----------------->cookie set");
    }

    @SuppressWarnings("deprecation")
    public static void clearCookies(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        AppLogger.logInfo("clean cookie");
    }
}
