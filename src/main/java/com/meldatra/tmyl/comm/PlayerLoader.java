/*
 * Prepares two native add-ons at startup: the NetEase live player, loaded dynamically, and the
 * beauty module. For the player, a cached server response keyed by ABI and SDK version is used
 * directly. Otherwise requestDynamicLoad asks the server for a download URL, and the response is
 * cached once the SDK reports loading. The beauty module asks the server only when its native
 * library is not already present. Both share requestDynamicLoad, which calls the callback only on
 * success.
 */
package com.meldatra.tmyl.comm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.data.PreferenceHelper;
import com.comm.lib.net.callback.RetryWithDelay;
import com.comm.lib.net.transformer.RxTransformers;
import com.netease.neliveplayer.playerkit.sdk.PlayerManager;
import com.netease.neliveplayer.playerkit.sdk.model.SDKOptions;
import com.netease.neliveplayer.proxy.config.NEPlayerConfig;
import com.netease.neliveplayer.sdk.model.NEDynamicLoadingConfig;
import com.meldatra.tmyl.beauty.BeautyManager;
import com.meldatra.tmyl.bean.emums.AbiFilter;
import com.meldatra.tmyl.bean.emums.DynamicLoadModule;
import com.meldatra.tmyl.bean.request.DynamicLoadRequest;
import com.meldatra.tmyl.bean.response.DynamicLoadResponse;
import com.meldatra.tmyl.callback.DynamicLoadCallback;
import com.meldatra.tmyl.comm.helper.GsonHelper;
import com.meldatra.tmyl.comm.helper.SapiProvider;

public class PlayerLoader {

    /**
     * Null until init runs; getBeautyModule returns this same instance.
     */
    private BeautyManager beautyModule;

    public static PlayerLoader getInstance() {
        return Holder.instance;
    }

    /**
     * Player failures are caught so that the beauty module still initializes.
     */
    public void init(Context context) {
        try {
            initNePlayer(context);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        initBeautyModule(context);
    }

    /**
     * 动态加载播放器插件，已缓存的加载信息直接使用，否则向服务端请求
     */
    private void initNePlayer(Context context) {
        // The ABI is always armeabi-v7a, so the arm64 cases below are never chosen here.
        AbiFilter abiFilter = AbiFilter.getValueOf("armeabi-v7a");
        // With ABI name N and SDK version V the key is "neplayer_data_N_V", so a new SDK version
        // misses the cache and triggers a fresh server request.
        String localKey = String.format("neplayer_data_%s_", abiFilter.getName()) + PlayerManager.getSDKInfo(context).version;
        String cacheInfo = PreferenceHelper.getInstance().getString(localKey, null);
        SDKOptions sdkOptions = new SDKOptions();
        sdkOptions.privateConfig = new NEPlayerConfig();

        // Empty cache takes the network path; anything stored takes the cached path below.
        if (TextUtils.isEmpty(cacheInfo)) {
            DynamicLoadRequest dynamicLoadRequest = new DynamicLoadRequest();
            dynamicLoadRequest.setAbiFilter(abiFilter);
            dynamicLoadRequest.setModule(DynamicLoadModule.NEPLAYER);
            dynamicLoadRequest.setVersion(PlayerManager.getSDKInfo(DialogHolder.getAppContext()).version);
            requestDynamicLoad(dynamicLoadRequest, new DynamicLoadCallback() {
                @Override
                public void onSuccess(Object response) {
                    DynamicLoadResponse dynamicLoadResponse = (DynamicLoadResponse) response;
                    handleResponse(dynamicLoadResponse);
                }

                public void handleResponse(DynamicLoadResponse response) {
                    // A null response or an empty URL leaves PlayerManager uninitialised on this
                    // path.
                    if (null != response && !TextUtils.isEmpty(response.getUrl())) {
                        sdkOptions.dynamicLoadingConfig = new NEDynamicLoadingConfig();
                        sdkOptions.dynamicLoadingConfig.isDynamicLoading = true;
                        switch (abiFilter) {
                            case armeabi_v7a:
                                sdkOptions.dynamicLoadingConfig.isArmeabiv7a = true;
                                sdkOptions.dynamicLoadingConfig.armeabiv7aUrl = response.getUrl();
                                break;
                            case arm64_v8a:
                                sdkOptions.dynamicLoadingConfig.isArmeabiv8a = true;
                                sdkOptions.dynamicLoadingConfig.arm64v8aUrl = response.getUrl();
                                break;
                            default:
                                break;
                        }
                        // Once the SDK reports loading, the response is written to the cache
                        // whether success is true or false.
                        sdkOptions.dynamicLoadingConfig.onDynamicLoadingListener = (type, success) -> onDynamicLoading(localKey, response, type, success);

                        PlayerManager.init(context, sdkOptions);
                    }
                }

                // 缓存加载信息，下次启动直接使用
                private void onDynamicLoading(String localKey, DynamicLoadResponse response, NEDynamicLoadingConfig.ArchitectureType type, boolean success) {
                    // The cached path reads this text back with Gson, so toString must produce
                    // JSON that DynamicLoadResponse can be parsed from.
                    PreferenceHelper.getInstance().putString(localKey, response.toString());
                    AppLogger.logInfo("player onDynamicLoading--->" + success);
                }
            });
        } else {
            // Trusts the stored response and initializes immediately, without contacting the
            // server.
            DynamicLoadResponse response = GsonHelper.getInstance().getGson().fromJson(cacheInfo, DynamicLoadResponse.class);

            sdkOptions.dynamicLoadingConfig = new NEDynamicLoadingConfig();
            sdkOptions.dynamicLoadingConfig.isDynamicLoading = true;
            switch (abiFilter) {
                case armeabi_v7a:
                    sdkOptions.dynamicLoadingConfig.isArmeabiv7a = true;
                    sdkOptions.dynamicLoadingConfig.armeabiv7aUrl = response.getUrl();
                    break;
                case arm64_v8a:
                    sdkOptions.dynamicLoadingConfig.isArmeabiv8a = true;
                    sdkOptions.dynamicLoadingConfig.arm64v8aUrl = response.getUrl();
                    break;
                default:
                    break;
            }
            // On the cached path the listener only logs, so the cached entry is never rewritten.
            sdkOptions.dynamicLoadingConfig.onDynamicLoadingListener = (type, success) -> onDynamicLoading(type, success);
            PlayerManager.init(context, sdkOptions);
            AppLogger.logInfo("player onDynamicLoading--->" + PlayerManager.isDynamicLoadReady());
        }
    }

    private static void onDynamicLoading(NEDynamicLoadingConfig.ArchitectureType type, boolean success) {
        AppLogger.logInfo("player onDynamicLoading--->" + success);
    }

    /**
     * Also fixed to armeabi-v7a; the request carries the module's own version.
     */
    private void initBeautyModule(Context context) {
        beautyModule = new BeautyManager("armeabi-v7a");
        // A successful local load means the native library is already on the device, so no request
        // is made.
        if (beautyModule.loadNativeLibrary(context)) {
            // 已经有动态库so
        } else {
            DynamicLoadRequest dynamicLoadRequest = new DynamicLoadRequest();
            dynamicLoadRequest.setAbiFilter(AbiFilter.getValueOf("armeabi-v7a"));
            dynamicLoadRequest.setModule(DynamicLoadModule.BEAUTY);
            dynamicLoadRequest.setVersion(beautyModule.getVersion());
            requestDynamicLoad(dynamicLoadRequest, new DynamicLoadCallback() {
                @Override
                public void onSuccess(Object response) {
                    DynamicLoadResponse dynamicLoadResponse = (DynamicLoadResponse) response;
                    handleResponse(dynamicLoadResponse);
                }

                public void handleResponse(DynamicLoadResponse response) {
                    // Passes the URL straight to the download; no null or empty check is done
                    // here.
                    beautyModule.downloadBeautyFile(response.getUrl());
                }

            });
        }
    }

    public BeautyManager getBeautyModule() {
        return beautyModule;
    }

    /**
     * 请求动态加载信息
     */
    @SuppressLint("CheckResult")
    public void requestDynamicLoad(DynamicLoadRequest request, DynamicLoadCallback callback) {
        // Sends the request through the shared Rx transformer and resubscribes according to
        // RetryWithDelay(3, 1000).
        SapiProvider.getSapi()
                .dynamicload(request)
                .compose(RxTransformers.auto(null))
                .retryWhen(new RetryWithDelay(3, 1000))
                .doOnError(throwable -> handleError(throwable))
                .subscribe((DynamicLoadResponse d)->dispatchResponse(callback, d), throwable -> { });
    }

    private static void handleError(Throwable throwable) throws Exception {
        AppLogger.logError(throwable.getMessage());
    }

    /**
     * A null callback makes the response a no-op.
     */
    private static void dispatchResponse(DynamicLoadCallback callback, DynamicLoadResponse d) throws Exception {
        if( callback != null){
            callback.onSuccess(d);
        }
    }

    private static class Holder {
        private static final PlayerLoader instance = new PlayerLoader();
    }
}
