/*
 * Common request parent that fills in the channel, platform, ABI data, device identifiers, package
 * and signature, network type, build info, OAID, user agent, AppGallery track id and install id
 * when it is constructed. Subclasses run this constructor through the implicit super() call, so
 * each subclass instance captures the device state at the moment it is created. Only the device
 * check token, one-key token, API version and OAID have accessors. refreshPhoneInfo re-reads the
 * phone identifiers on an existing instance.
 */
package com.meldatra.tmyl.bean.request;

import android.os.Build;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.data.PreferenceHelper;
import com.comm.lib.utils.NetworkUtils;
import com.meldatra.tmyl.bean.emums.AbiFilter;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.AppGalleryTrackHelper;
import com.meldatra.tmyl.comm.helper.AppInfoHelper;
import com.meldatra.tmyl.utils.DeviceIdUtils;
import com.meldatra.tmyl.utils.DeviceUtils;
import com.meldatra.tmyl.utils.OaidManager;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * 公共 Request 父类
 */
public class BaseRequest implements Serializable {

    /**
     * 渠道编号
     */
    private String channel;
    /**
     * 平台 “ANDROID”或"IOS"
     */

    private String platform;
    /**
     * abi 过滤类型
     */
    private AbiFilter abiFilter;

    /**
     * 支持的abi列表
     */
    private List<String> cpuSupportedAbis;

    /**
     * 唯一标识设备id
     */
    private String deviceId;

    /**
     * 安卓一机一码
     */
    private String androidId;

    /**
     * 本机mac
     */
    private String mac;
    /**
     * 应用版本号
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
     * 包签名
     */
    private String pkgSign;

    /**
     * 手机品牌
     */
    private String brand;

    /**
     * 手机型号
     */
    private String model;


    /**
     * 当前网络类型
     */
    private String networkType;
    /**
     * IMEI
     */
    private String imei;
    /**
     * IMEI2
     */
    private String imei2;
    /**
     * IMEI3
     */
    private String imei3;

    /**
     * MEID
     */
    private String meid;

    /**
     * oaid
     */
    private String oaid;

    /**
     * 手机操作系统API Level
     */
    private int apiLv;

    /**
     * 中文app名称
     */
    private String appName;
    /**
     * app图标
     */
    private String appIcon;

    /**
     * 是否模拟器
     */
    private boolean emulator;

    /**
     * app安装id uuid
     */
    private String installId;

    /**
     * 设备校验 token
     */
    private String deviceCheckToken;

    /**
     * 如果是一键登录 设备获取到的token
     */
    private String mobileOneKeyToken;

    /**
     * 接口版本号
     */
    private int apiVersion;

    /**
     * 用户 UA
     */
    private String ua;

    /**
     * appgallery 入口index_track_id
     */
    private String indexTrackId;

    public BaseRequest() {
        channel = AppInfoHelper.getChannel(DialogHolder.getAppContext());
        platform = "ANDROID";
        // The ABI filter is fixed to the armeabi-v7a entry. It is not derived from
        // cpuSupportedAbis, which separately reports what the device supports.
        abiFilter = AbiFilter.getValueOf("armeabi-v7a");
        // Guarded so the field becomes null instead of Arrays.asList throwing on a null array.
        cpuSupportedAbis = Build.SUPPORTED_ABIS != null ? Arrays.asList(Build.SUPPORTED_ABIS) : null;
        deviceId = DeviceUtils.getDeviceId();

        androidId = DeviceUtils.getAndroidId();

        mac = DeviceUtils.getMac(DialogHolder.getAppContext());

        version = "5.6.7";

        pkgDate = "202207132032";

        pkg = "example.nightchat.app";

        pkgSign = NetworkUtils.getPackageSign(DialogHolder.getAppContext());

        brand = Build.MANUFACTURER;

        model = Build.MODEL;

        // Appending an empty string turns the value returned by getNetworkType into its string
        // form.
        networkType = NetworkUtils.getNetworkType(DialogHolder.getAppContext()) + "";

        // These four handset identifiers are read through the current activity from ActivityStack,
        // not through the application context used by the other lookups.
        imei = DeviceIdUtils.getPrimaryDeviceId(ActivityStack.getInstance().currentActivity());

        imei2 = DeviceIdUtils.getSecondaryDeviceId(ActivityStack.getInstance().currentActivity());

        imei3 = DeviceIdUtils.getDeviceId2(ActivityStack.getInstance().currentActivity());

        meid = DeviceIdUtils.getMeid(ActivityStack.getInstance().currentActivity());

        oaid = OaidManager.getInstance().getOaid();

        apiLv = Build.VERSION.SDK_INT;

        appName = "\u540c\u57ce\u591c\u804a";

        appIcon = "i-215";

        emulator = DeviceUtils.isEmulator();

        // randomUUID does not give a new UUID each time: it returns the id persisted in
        // preferences and creates it only once.
        installId = randomUUID();

        // Starts at 2, and setApiVersion can replace it afterwards.
        apiVersion = 2;

        ua = DeviceUtils.getUserAgent(DialogHolder.getAppContext());

        indexTrackId = AppGalleryTrackHelper.getInstance().getTrackId();

    }

    public String getDeviceCheckToken() {
        return deviceCheckToken;
    }

    /**
     * The constructor never fills this field, so it stays null until this setter is called.
     */
    public void setDeviceCheckToken(String deviceCheckToken) {
        this.deviceCheckToken = deviceCheckToken;
    }

    public String getMobileOneKeyToken() {
        return mobileOneKeyToken;
    }

    public void setMobileOneKeyToken(String mobileOneKeyToken) {
        this.mobileOneKeyToken = mobileOneKeyToken;
    }

    public int getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
    }

    /**
     * Returns the id stored under the installId preference key. If no id is stored yet, it
     * generates a random UUID, saves it and returns it, so later requests from the same install
     * reuse that id. PrivacyRequest reads and writes the same key, so both classes report the same
     * id.
     */
    private String randomUUID() {
        String installId = PreferenceHelper.getInstance().getString("installId", null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            PreferenceHelper.getInstance().putString("installId", installId);
        }
        return installId;
    }


    public String getOaid() {
        return oaid;
    }

    /**
     * Replaces the OAID read at construction. A later refreshPhoneInfo call overwrites it again
     * with OaidManager's current value.
     */
    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    /**
     * Re-reads the three IMEI fields, the MEID and the OAID exactly as the constructor does. Every
     * other field keeps the value captured at construction.
     */
    public void refreshPhoneInfo() {
        imei = DeviceIdUtils.getPrimaryDeviceId(ActivityStack.getInstance().currentActivity());
        imei2 = DeviceIdUtils.getSecondaryDeviceId(ActivityStack.getInstance().currentActivity());
        imei3 = DeviceIdUtils.getDeviceId2(ActivityStack.getInstance().currentActivity());
        meid = DeviceIdUtils.getMeid(ActivityStack.getInstance().currentActivity());
        oaid = OaidManager.getInstance().getOaid();
    }
}
