/*
 * Starts the TTAdSdk at most once per process and reports the result through
 * TimerHelper.TickListener.doNext, passing 0 on success and -1 on failure. getAdManager returns
 * the SDK's manager. A null listener is allowed and simply gets no report.
 */
package com.meldatra.tmyl.comm;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.meldatra.tmyl.comm.helper.TimerHelper;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class TTAdManagerHolder {

    private static boolean adsInited;

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * adsInited is set right after TTAdSdk.init is called, before its callback runs. Any later
     * call therefore reports 0 at once, whether the first init is still pending or has failed.
     */
    public static void initAds(Context context, String appId, TimerHelper.TickListener tickListener) {
        if (!adsInited) {
            TTAdSdk.init(context, buildAdConfig(appId), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    AppLogger.logInfo("[TTAdManagerHolder]init success: " + TTAdSdk.isInitSuccess());
                    if (tickListener != null) {
                        tickListener.doNext(0L);
                    }
                }

                @Override
                public void fail(int i, String s) {
                    AppLogger.logInfo("[TTAdManagerHolder]init fail:  code = " + i + " msg = " + s);
                    if (tickListener != null) {
                        tickListener.doNext(-1L);
                    }
                }
            });
            adsInited = true;
        } else {
            if (tickListener != null) {
                tickListener.doNext(0L);
            }
        }
    }

    /**
     * The appId argument is passed through unchanged, and every other option is fixed for every
     * call.
     */
    private static TTAdConfig buildAdConfig(String appId) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(true) //打开调试日志
                .directDownloadNetworkType(null) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程
                .needClearTaskReset()
                .build();
    }
}
