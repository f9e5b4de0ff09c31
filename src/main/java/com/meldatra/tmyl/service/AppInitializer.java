/*
 * Brings up the app's third-party SDKs and shared components at most once per process, and only
 * after the privacy agreement. init reads the "sp.permission.agree" preference, which defaults to
 * false, and calls start only when it is true. start wraps the Application and calls
 * initWithPrivacy, which runs initThirdSdk at once when agreed or posts it to the main thread
 * otherwise. initThirdSdk runs initSdks, then initOtherComponents, then OpenInstall.init, and only
 * then sets the static isInit flag that blocks later runs.
 */
package com.meldatra.tmyl.service;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;

import com.comm.lib.data.PreferenceHelper;
import com.comm.lib.util.MainThreadHandler;
import com.fm.openinstall.OpenInstall;
import com.logger.core.ErrorLogger;
import com.shuyu.gsyvideoplayer.e.d_2;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.AnimPlayer;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.PlayerLoader;
import com.meldatra.tmyl.comm.RiskControlManager;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.SoundPlayer;
import com.meldatra.tmyl.comm.WebSocketManager;
import com.meldatra.tmyl.comm.helper.AppInfoHelper;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.utils.AppLifecycleMonitor;
import com.meldatra.tmyl.utils.DeviceUtils;
import com.meldatra.tmyl.utils.OaidManager;
import com.meldatra.tmyl.view.widget.ninegrid.NineGridView;

import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

public class AppInitializer {
    private Application context;
    /**
     * Static, so every AppInitializer instance shares it. It is set only after all steps finish,
     * so an exception in any step leaves it false and a later call repeats the whole sequence.
     */
    private static volatile boolean isInit = false;

    public AppInitializer(Application context) {
        this.context = context;
    }

    public static void init(Application context) {
        boolean privacyAgree = PreferenceHelper.getInstance().getBoolean("sp.permission.agree", false);
        AppLogger.logInfo("privacyAgree--->" + privacyAgree);
        if (privacyAgree) {//如果已经同意隐私协议才调用
            AppInitializer.start(context, true);
        }
    }

    public static void start(Application context, boolean privacyPolicyAgreed) {
        new AppInitializer(context).initWithPrivacy(privacyPolicyAgreed);
    }

    /**
     * 根据用户隐私授权状态初始化 SDK
     */
    public void initWithPrivacy(boolean privacyPolicyAgreed) {
        // Both branches end in initThirdSdk. Passing false only delays it until the main thread
        // reaches the posted task; it does not skip it.
        if (privacyPolicyAgreed) {
            initThirdSdk();
        } else {
            MainThreadHandler.getInstance().post(this::runDeferredInit);
        }
    }

    /**
     * 延迟初始化 SDK
     */
    private void runDeferredInit() {
        initThirdSdk();
    }

    public static boolean isInitialized() {
        return isInit;
    }


    /**
     * 集中处理第三方 SDK 初始化逻辑
     */
    private void initThirdSdk() {
        if (!isInit) {
            AppLogger.logInfo("initThirdSdk");
            initSdks();
            initOtherComponents();
            OpenInstall.init(context);
            isInit = true;
        }
    }


    /**
     * 统一初始化 Sdk
     */
    private void initSdks() {
        initJVerification(context);
        // configurePush is called before RongCloudManager.init, so the push config is already set
        // when that client is initialized.
        configurePush();

        PlayerLoader.getInstance().init(context);
        RongCloudManager.getInstance().init(context, "YOUR_RONGCLOUD_APP_KEY");
        RoomManager.getInstance().init(context);
        initUmeng(context);
        RiskControlManager.getInstance().init(context);
        WebSocketManager.getInstance().start();

    }

    private void configurePush() {
// 推送配置, 包括小米推送和 Oppo 推送
        PushConfig pushConfig = new PushConfig.Builder()
                .enableMiPush("UNKNOW_APPKEY", "UNKNOW_APPKEY")
                .enableOppoPush("UNKNOW_APPKEY", "UNKNOW_APPKEY")
                //vivo 推送
                .enableVivoPush(true)
                //华为推送
                .enableHWPush(true)
                .build();

// 设置推送配置
        RongPushClient.setPushConfig(pushConfig);
    }

    private void initJVerification(Context context) {
        // The callback only logs the code and message, so a failed verification init does not stop
        // the steps after it.
        JVerificationInterface.init(context, 10 * 1000, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result) {
                ErrorLogger.e("JIGUANG初始化激光SDK,CODE=" + code + ",MSG=" + result);
            }
        });
        JVerificationInterface.setDebugMode(false);

    }

    private void initUmeng(Context context) {
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", AppInfoHelper.getChannel(context),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        // The analytics profile sign-in uses DeviceUtils.getDeviceId as the account id, not a user
        // id.
        MobclickAgent.onProfileSignIn(DeviceUtils.getDeviceId());
        AppLogger.logInfo("init umeng success");
    }

    private void initOtherComponents() {
        // OAID setup failures are caught and printed so the remaining component setup still runs.
        try {
            OaidManager.getInstance().init(context);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // 全局 Rx 错误处理
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(AppInitializer::handleError);
        // The cast requires the Application passed to init or start to be an SApplication. Any
        // other type throws ClassCastException here and leaves isInit false.
        AppLifecycleMonitor.getInstance().addCallback((SApplication) context);
        NineGridView.setImageLoader(new ImageLoaderAdapter());
        AnimPlayer.getInstance().init(context);
        SoundPlayer.getInstance().init(context);
        PlayerFactory.setPlayManager(d_2.class);
    }

    /**
     * Installed as the global RxJava error handler, it only prints the stack trace, so errors
     * RxJava cannot deliver are not rethrown by the default handler.
     */
    private static void handleError(Throwable error) throws Exception {
        error.printStackTrace();
    }

    /**
     * NineGridView's loader for every grid image. It ignores the passed Context and loads the url
     * through ImageLoadUtils.loadRoundedImage with a value of 20.
     */
    private class ImageLoaderAdapter implements NineGridView.ImageLoader {
        @Override
        public void loadImage(Context context, ImageView img, String url) {
            ImageLoadUtils.loadRoundedImage(url, 20, img);
        }
    }
}
