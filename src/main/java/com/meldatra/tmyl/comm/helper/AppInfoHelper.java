/*
 * Resolves the distribution channel and builds a multi-line diagnostic text about the device and
 * build. The text mixes live values (OS release, model, channel, UI version and, when logged in,
 * one user flag) with fixed build strings and the server address.
 */
package com.meldatra.tmyl.comm.helper;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.meldatra.tmyl.bean.emums.AbiFilter;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.RegConfigManager;
import com.meldatra.tmyl.comm.UserSession;

public class AppInfoHelper {
    /**
     * Asks two channel readers in order and falls back to "dev" only when the second returns null.
     * An empty string from the second reader is returned as is.
     */
    public static String getChannel(Context context) {
        String channel = com.bytedance.a.a.a_2.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            channel = com.h.a.a.g_2.getChannel(context);
        }
        if (null == channel) {
            channel = "dev";
        }
        return channel;
    }

    /**
     * Emits one "label：value" line per item with a full-width colon. There is no newline after the
     * final server line.
     */
    public static String buildAppInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("app info");
        sb.append("\n");
        sb.append("osVersion：" + Build.VERSION.RELEASE);
        sb.append("\n");
        sb.append("model：" + Build.MODEL);
        sb.append("\n");
        sb.append("appName：" + "同城夜聊");
        sb.append("\n");
        sb.append("appIcon：" + "i-215");
        sb.append("\n");
        sb.append("targetSDK：" + 26);
        sb.append("\n");
        sb.append("abiFilters：" + AbiFilter.getValueOf("armeabi-v7a"));
        sb.append("\n");
        sb.append("channel：" + getChannel(DialogHolder.getAppContext()));
        sb.append("\n");
        sb.append("pkgDate：" + "202207132032");
        sb.append("\n");
        sb.append("versionName：" + "5.6.7");
        sb.append("\n");
        sb.append("versionCode：" + "567");
        sb.append("\n");
        sb.append("packageName：" + "net.ls.tcyl");
        sb.append("\n");
        sb.append("UI Version：" + RegConfigManager.getInstance().getGlobalUIVersion());
        sb.append("\n");
        // The HAP line reads the session user, so it is added only when someone is logged in.
        if (UserSession.getInstance().isLoggedIn()) {
            sb.append("HAP：" + UserSession.getInstance().getUserInfo().isHideAllPrice());
            sb.append("\n");
        }
        sb.append("log：" + false);
        sb.append("\n");
        sb.append("server：" + getServerUrl());
        return sb.toString();
    }

    public static String getServerUrl() {
        return "https://chat-server.example:8443/api/2/";
    }

    public static void doNothing(Context activity, String channel) {

    }
}
