/*
 * Builds a smaller set of app and install details than BaseRequest and does not extend it. The
 * constructor fills in the channel, platform, version, build date, package, API level, app name
 * and install id.
 */
package com.meldatra.tmyl.bean.request;

import android.os.Build;

import com.comm.lib.data.PreferenceHelper;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.AppInfoHelper;

import java.io.Serializable;
import java.util.UUID;

/**
 * 隐私弹窗 接口请求
 */
public class PrivacyRequest implements Serializable {
    /**
     * 渠道编号
     */
    private String channel;
    /**
     * 平台（ANDROID、IOS）
     */
    private String platform;
    /**
     * app版本号
     */
    private String version;
    /**
     * 基础包构建日期
     */
    private String pkgDate;

    /**
     * 包名
     */
    private String pkg;
    /**
     * 手机操作系统API Level
     */
    private int apiLv;
    /**
     * 中文app名称
     */
    private String appName;
    /**
     * app安装id uuid
     */
    private String installId;

    public PrivacyRequest() {
        channel = AppInfoHelper.getChannel(DialogHolder.getAppContext());
        platform = "ANDROID";
        version = "5.6.7";
        pkgDate = "202207132032";
        pkg = "example.nightchat.app";
        apiLv = Build.VERSION.SDK_INT;
        appName = "\u540c\u57ce\u591c\u804a";
        installId = randomUUID();
    }

    /**
     * Reads the same installId preference entry as BaseRequest and creates it if it is missing. On
     * a fresh install, whichever class runs first creates the id and the other one reuses it.
     */
    private String randomUUID() {
        String installId = PreferenceHelper.getInstance().getString("installId", null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            PreferenceHelper.getInstance().putString("installId", installId);
        }
        return installId;
    }
}
