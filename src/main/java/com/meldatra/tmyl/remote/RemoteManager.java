/*
 * Issues call-related requests through the shared SAPI from SapiProvider, and call-signalling
 * messages through RongIM. No screen is passed to the lifecycle binders; each one gets null. Three
 * kinds of error handling run side by side. Fire-and-forget calls print the error and swallow it
 * with an empty handler. Callback calls hand the ApiCallback straight to subscribe. The ringing,
 * accept and hang-up calls wrap the caller's callback so they can log and tolerate a null one. The
 * only state is the per-target timestamp map that throttles fetchSimpleInfo.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.callback.RetryWithDelay;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.emums.LockscreenAction;
import com.meldatra.tmyl.bean.request.AcceptRequest;
import com.meldatra.tmyl.bean.request.CallRequest;
import com.meldatra.tmyl.bean.request.CameraSwitchRequest;
import com.meldatra.tmyl.bean.request.CheckCallRequest;
import com.meldatra.tmyl.bean.request.GetCallInfoRequest;
import com.meldatra.tmyl.bean.request.HangUpRequest;
import com.meldatra.tmyl.bean.request.LockscreenRequest;
import com.meldatra.tmyl.bean.request.RingingRequest;
import com.meldatra.tmyl.bean.request.SimpleGroupInfoRequest;
import com.meldatra.tmyl.bean.request.SimpleInfoRequest;
import com.meldatra.tmyl.bean.response.AcceptCallResponse;
import com.meldatra.tmyl.bean.response.CallInfoResponse;
import com.meldatra.tmyl.bean.response.CallResponse;
import com.meldatra.tmyl.bean.response.CameraSwitchResponse;
import com.meldatra.tmyl.bean.response.GetCallInfoResponse;
import com.meldatra.tmyl.bean.response.SimpleGroupInfoResponse;
import com.meldatra.tmyl.bean.response.SimpleInfoResponse;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.message.content.CallLostMessage;

import io.reactivex.disposables.Disposable;
import io.rong.calllib.RongCallCommon;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Wraps the remote call endpoints and RongIM call messaging. Every request is started here, and
 * results reach the caller only through the consumer or callback passed in.
 */
public class RemoteManager {

    /**
     * The holder class loads on the first getInstance call, so INSTANCE is created once, and
     * lazily, under JVM class-initialisation rules.
     */
    private static class InstanceHolder {
        private static final RemoteManager INSTANCE = new RemoteManager();
    }

    /**
     * Returns the same instance on every call, so the throttle map reached through this accessor
     * is shared app-wide.
     */
    public static RemoteManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holds the last fetchSimpleInfo time per targetId. ConcurrentHashMap allows reads and writes
     * from different threads. It rejects null keys, so a null targetId throws.
     */
    private Map<String, Long> lastRequestTimes;

    /**
     * An instance built directly, not through getInstance, keeps its own separate throttle map.
     */
    public RemoteManager() {
        lastRequestTimes = new ConcurrentHashMap<>();
    }

    public void refreshRcToken(io.reactivex.functions.Consumer<String> consumer) {
        // The refreshed token reaches consumer only on success. doOnError prints the failure, and
        // the empty error handler then swallows it, which also keeps RxJava from raising
        // OnErrorNotImplementedException for an unhandled error.
        SapiProvider.getSapi().refreshRcToken()
                .compose(LifecycleTransformer.bind(null))
                .doOnError(RemoteManager::logRefreshError)
                .subscribe(consumer, e -> { });
    }

    /**
     * Only prints the stack trace. The consumer is not called when the refresh fails.
     */
    private static void logRefreshError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    public void fetchSimpleInfo(String targetId, io.reactivex.functions.Consumer<SimpleInfoResponse> consumer) {
        // null means this target was never requested, which always passes the check below. The
        // clock is System.currentTimeMillis, so if it is set back the difference goes negative,
        // and calls keep being dropped until the clock passes the stamp again.
        Long lastTime = lastRequestTimes.get(targetId);
        // Skip the request if the same target was requested within the last 500 ms
        if (lastTime == null || System.currentTimeMillis() - lastTime >= 500L) {
            // The time is stamped before the request is sent, so a failed request still blocks
            // repeats. For example, after a stamp at 10000, calls until 10499 are dropped. A
            // dropped call never invokes consumer.
            lastRequestTimes.put(targetId, System.currentTimeMillis());
            // Same error path as refreshRcToken: the failure is printed and swallowed, and
            // consumer sees only successful replies.
            SapiProvider.getSapi().getSimpleInfo(new SimpleInfoRequest(targetId))
                    .compose(LifecycleTransformer.bind(null))
                    .doOnError(RemoteManager::logSimpleInfoError)
                    .subscribe(consumer, e -> { });
        }
    }

    /**
     * Static, so RemoteManager::logSimpleInfoError works as a method reference without an
     * instance.
     */
    private static void logSimpleInfoError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    /**
     * Unlike fetchSimpleInfo, this call is not throttled; every call sends a request.
     */
    public void fetchSimpleGroupInfo(String targetId, io.reactivex.functions.Consumer<SimpleGroupInfoResponse> consumer) {
        // Each call builds a fresh request, and errors are printed and swallowed as in
        // fetchSimpleInfo.
        SapiProvider.getSapi().getSimpleGroupInfo(new SimpleGroupInfoRequest(targetId))
                .compose(LifecycleTransformer.bind(null))
                .doOnError(RemoteManager::logSimpleGroupError)
                .subscribe(consumer, e -> { });
    }

    /**
     * Prints the failure only; consumer is not called for it.
     */
    private static void logSimpleGroupError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    /**
     * The callback is passed straight through, so unlike the wrapped calls below it is not
     * null-checked here.
     */
    public void fetchCallInfo(String targetId, ApiCallback<GetCallInfoResponse> callback) {
        // RxJava rejects a null observer in subscribe, so a null callback throws here instead of
        // being skipped.
        SapiProvider.getSapi().getCallInfo(new GetCallInfoRequest(targetId))
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(callback);
    }

    public void call(CallRequest callRequest, ApiCallback<CallResponse> callback) {
        // The caller builds the whole request, with no login check or retry here. Everything the
        // callback receives, including onSubscribe, comes straight from the stream.
        SapiProvider.getSapi().call(callRequest)
                .compose(LifecycleTransformer.bindLifecycle(null))

                .subscribe(callback);
    }

    /**
     * Wrapped in RetryWithDelay(3, 500) before the callback is attached. accept2 has no such
     * wrapper. callback may be null; each forward is guarded, so logging still happens without
     * one.
     */
    public void ringing2(final RingingRequest ringingRequest, final ApiCallback<CallInfoResponse> callback) {
        // retryWhen sits after compose, so each retry resubscribes to the whole chain above it and
        // sends the ringing request again. The wrapper callback hears only the outcome that
        // retryWhen finally lets through.
        SapiProvider.getSapi()
                .ringing(ringingRequest)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .retryWhen(new RetryWithDelay(3, 500))
                .subscribe(new ApiCallback<CallInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // onSubscribe is forwarded so the caller can keep the Disposable and
                        // cancel the request.
                        if (null != callback) {
                            callback.onSubscribe(disposable);
                        }
                    }

                    @Override
                    public void onSuccess(CallInfoResponse result) {
                        // ringingRequest must be non-null, since its toString goes into the
                        // success log.
                        AppLogger.logInfo("ringing success,params = " + ringingRequest.toString());

                        if (null != callback) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        // This logs the error that reaches the subscriber, once per ringing2 call
                        // and not once per attempt.
                        AppLogger.logError("ringing error," + ex.getErrorMessage());

                        if (null != callback) {
                            callback.onError(ex);
                        }
                    }
                });
    }

    /**
     * Same null-guarded forwarding as ringing2, but without RetryWithDelay.
     */
    public void accept2(final AcceptRequest acceptRequest, final ApiCallback<AcceptCallResponse> callback) {
        // With no retry, a single failed accept goes straight to onError.
        SapiProvider.getSapi().accept(acceptRequest)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<AcceptCallResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (null != callback) {
                            callback.onSubscribe(disposable);
                        }
                    }

                    @Override
                    public void onSuccess(AcceptCallResponse result) {
                        // acceptRequest must be non-null, because its toString is joined into the
                        // log.
                        AppLogger.logInfo("accept success,params = " + acceptRequest.toString());

                        if (null != callback) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        AppLogger.logError("accept error," + ex.getErrorMessage());

                        if (null != callback) {
                            callback.onError(ex);
                        }
                    }
                });
    }

    /**
     * Same pattern as ringing2, including RetryWithDelay(3, 500); hangUpRequest's toString goes
     * into the success log.
     */
    public void hangUp2(final HangUpRequest hangUpRequest, final ApiCallback<Object> callback) {
        // Because retryWhen follows the request, a retried hang-up sends the same HangUpRequest
        // object again.
        SapiProvider.getSapi().hangUp(hangUpRequest)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .retryWhen(new RetryWithDelay(3, 500))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (null != callback) {
                            callback.onSubscribe(disposable);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        AppLogger.logInfo("hangup success,params = " + hangUpRequest.toString());

                        if (null != callback) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        // As in ringing2, intermediate failures that retryWhen retries do not
                        // reach this log.
                        AppLogger.logError("hangUp error," + ex.getErrorMessage());

                        if (null != callback) {
                            callback.onError(ex);
                        }
                    }
                });
    }

    public void switchCamera(CameraSwitchRequest cameraSwitchRequest, ApiCallback<CameraSwitchResponse> callback) {
        // The caller's request is sent unchanged, without a login check or retry. The callback
        // goes straight to subscribe, so it must be non-null.
        SapiProvider.getSapi().cameraSwitch(cameraSwitchRequest)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(callback);
    }

    /**
     * Returns silently when not logged in. It uses applyBackgroundSchedulers instead of
     * bindLifecycle, has no result callback, and failures are only printed.
     */
    public void lockscreen2(LockscreenAction action) {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }

        // The action is wrapped in a new request on each call. The success handler does nothing,
        // and the failure is printed by doOnError and then swallowed.
        SapiProvider.getSapi().lockscreen(new LockscreenRequest(action))
                .compose(LifecycleTransformer.applySchedulers())
                .doOnError(RemoteManager::logLockscreenError)
                .subscribe(result -> { }, e -> { });
    }

    /**
     * Prints only; the lockscreen caller is never told of a failure.
     */
    private static void logLockscreenError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    /**
     * When not logged in it returns without calling callback, so a caller waiting on it gets no
     * result.
     */
    public void checkCall2(CheckCallRequest request, ApiCallback<Object> callback) {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }

        // Once logged in, the callback is handed straight to subscribe, so it must be non-null.
        SapiProvider.getSapi().checkCall(request)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(callback);
    }

    /**
     * targetId is used as a private-conversation target, so the notice goes to one user and not to
     * a group.
     */
    public void sendCallLostMessage(String targetId, RongCallCommon.CallMediaType mediaType) {
        // AUDIO maps to 1 and every other media type, including null, maps to 2.
        CallLostMessage callLostMsg = new CallLostMessage(mediaType == RongCallCommon.CallMediaType.AUDIO ? 1 : 2);
        // The message is built for a PRIVATE conversation and sent below, with null for both
        // arguments between it and the callback.
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, callLostMsg);

        // All three send callbacks are empty, so the send outcome is not acted on.
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Reads the connection status once, at call time; it neither waits for nor listens to later
     * changes.
     */
    public void checkUserBlocked() {
        // Reconnects only when the status is CONN_USER_BLOCKED; any other status leaves the
        // connection as it is.
        if (RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED) {
            RongCloudManager.getInstance().connectIm();
        }
    }
}
