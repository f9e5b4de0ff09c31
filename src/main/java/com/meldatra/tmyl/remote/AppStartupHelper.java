/*
 * Fires the server calls made at startup (first-launch activation, activation, index, mobile
 * registration choice, message box, messages and the face-rate report) through one shared
 * singleton. Each call gets its observable from SapiProvider.getSapi(), applies a
 * LifecycleTransformer and subscribes at once, so the requests run without the caller waiting on
 * them. Most failures are printed by a doOnError hook and then swallowed by an empty error
 * consumer, while reportFaceRate logs through AppLogger instead. Only active2 and loadMsgBox hand
 * results back, through the caller's Consumer. The first-launch report is guarded by the
 * "first.active" preference flag.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.comm.lib.data.PreferenceHelper;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.callback.RetryWithDelay;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.ActiveRequest;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.FaceRateReportRequest;
import com.meldatra.tmyl.bean.response.ActiveResponse;
import com.meldatra.tmyl.bean.response.MsgBoxVO;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.helper.SapiProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 用于应用启动的时候调用接口的管理
 */
public class AppStartupHelper {

    /**
     * Holder class: the JVM initialises it, and so creates the single instance, only on the first
     * getInstance() call, and class initialisation runs once even when several threads make that
     * first call together, so no locking is needed.
     */
    private static class InstanceHolder {
        private static final AppStartupHelper INSTANCE = new AppStartupHelper();
    }

    public static AppStartupHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 首次启动，上报激活
     */
    public void activeFirstLaunch() {
        // The flag defaults to true, so on a fresh install the activation report is sent. It is
        // cleared only in the success consumer, so after a failed request the flag stays true and
        // the next call to this method sends the report again.
        if (PreferenceHelper.getInstance().getBoolean("first.active", true)) {
            SapiProvider.getSapi()
                    .firstActive(new BaseRequest())
                    .compose(LifecycleTransformer.applySchedulers())
                    .doOnError(e -> logFirstActiveError(e))
                    .subscribe((Consumer<ApiResult>) result -> {
                        // Runs for any ApiResult the server returns, whatever its contents,
                        // because markFirstActiveDone ignores its argument.
                        markFirstActiveDone(result);
                    }, e -> {
                    });
        }
    }

    /**
     * Declared throws Exception, which the RxJava Consumer used by doOnError allows. It only
     * prints the stack trace; the empty error consumer on subscribe then keeps the error from
     * going any further.
     */
    private static void logFirstActiveError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    private static void markFirstActiveDone(ApiResult result) throws Exception {
        PreferenceHelper.getInstance().putBoolean("first.active", false);
    }

    /**
     * 上报激活
     */
    public void active2(Consumer<ApiResult<ActiveResponse>> callback) {
        // The caller's callback receives the response on success; on failure it is never called
        // and the error is only printed.
        SapiProvider.getSapi()
                .active(new ActiveRequest())
                .compose(LifecycleTransformer.applySchedulers())
                .doOnError(e -> logActiveError(e))
                .subscribe(callback, e -> {
                });
    }

    private static void logActiveError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    /**
     * 跳转到首页
     */
    public void loadIndex() {
        // The result is dropped: both the success and error consumers are empty, so the request is
        // made and nothing is reported back.
        SapiProvider.getSapi()
                .toIndex()
                .compose(LifecycleTransformer.applySchedulers())
                .doOnError(e -> logIndexError(e))
                .subscribe(result -> {
                }, e -> {
                });
    }

    private static void logIndexError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    /**
     * 跳转到手机注册登录页面
     */
    public void chooseMobileRegister() {
        // Sends a fresh BaseRequest each time and, like loadIndex, ignores the result.
        SapiProvider.getSapi()
                .chooseMobileReg(new BaseRequest())
                .compose(LifecycleTransformer.applySchedulers())
                .doOnError(e -> logRegisterError(e))
                .subscribe(result -> {
                }, e -> {
                });
    }

    private static void logRegisterError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    /**
     * 跳转到消息盒子
     */
    public void loadMsgBox(Consumer<MsgBoxVO> callback) {
        // Uses bind(null), which hands on the data, instead of the defaultTransformer used by the other calls in
        // this class.
        SapiProvider.getSapi()
                .toMsgBox()
                .compose(LifecycleTransformer.bind(null))
                .doOnError(e -> logMsgBoxError(e))
                .subscribe(callback, e -> {
                });
    }

    private static void logMsgBoxError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    /**
     * 跳转到消息页面
     */
    public void loadMsg() {
        SapiProvider.getSapi()
                .toMsg()
                .compose(LifecycleTransformer.applySchedulers())
                .doOnError(e -> logMsgError(e))
                .subscribe(result -> {
                }, e -> {
                });
    }

    private static void logMsgError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    /**
     * 进行人脸颜值记录上报
     *
     * @param imgPath imgPath
     * @param score   score
     * @param rank    rank
     */
    public void reportFaceRate(String imgPath, int score, int rank) {
        // Sends imgPath, score and rank in one FaceRateReportRequest. retryWhen sits after the
        // schedulers transformer, so on failure the whole request is subscribed again as
        // RetryWithDelay(3, 5000) decides, before the ApiCallback sees any error.
        SapiProvider.getSapi().faceRateReport(
                new FaceRateReportRequest(imgPath, score, rank))
                .compose(LifecycleTransformer.applySchedulers())
                .retryWhen(new RetryWithDelay(3, 5000))
                .subscribe(new ApiCallback<Object>() {
                    // The Disposable is not kept, so this report cannot be cancelled and is not
                    // bound to any screen's lifecycle.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onError(ApiException exception) {
                        // Reached only once the retries have stopped; the failure is logged
                        // through getLogInfo and not passed to any caller.
                        AppLogger.logError("faceRateReport error,error info = " + exception.getLogInfo());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        AppLogger.logInfo("faceRateReport success");
                    }
                });

    }

    public void ignoreText(String text) {
    }
}
