/*
 * Runs a one-shot countdown on a Handler and, when it fires, clears the live-end view's mic info.
 * It also sends a cost request for the current room, loads end-of-live info for a stashed room id,
 * and asks for an unread-count refresh. The view and model come from the base presenter and are
 * cast to the live-end contract types, so the attached view must implement LiveEndView and
 * LifecycleProvider. startCountdown and cancelCountdown share one runnable, so cancelling removes
 * whatever countdown is pending.
 */
package com.meldatra.tmyl.presenter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.callback.ResultFunction;
import com.comm.lib.net.callback.RetryWithDelay;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.net.rx.ResponseMapper;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.request.LiveEndInfoRequest;
import com.meldatra.tmyl.bean.request.PriDateCostRequest;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.contract.LiveEndContract2;
import com.meldatra.tmyl.remote.LiveTimerModel;

public class LiveTimerPresenter extends RoomBasePresenter implements LiveEndContract2.LiveEndPresenter {
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds the
     * presenter, and the runnable runs there.
     */
    private Handler handler = new Handler();
    Runnable runnable = () -> onCountdownFinished();

    @Override
    public BaseView getView() {
        return getLiveEndView();
    }

    @Override
    protected BaseModel createModel() {
        return createLiveEndModel();
    }

    public LiveEndContract2.LiveEndView getLiveEndView() {
        return (LiveEndContract2.LiveEndView) super.getView();
    }

    /**
     * Hook for createModel. getLiveEndModel casts the resulting model back to LiveEndModel, so an
     * override must return that type.
     */
    protected LiveEndContract2.LiveEndModel createLiveEndModel() {
        return new LiveTimerModel();
    }

    private LiveEndContract2.LiveEndModel getLiveEndModel() {
        return (LiveEndContract2.LiveEndModel) model;
    }

    // The delay is given in seconds; a delay of 0 starts no countdown
    @SuppressLint("NewApi")
    public void startCountdown(MicVO micVO, int distance) {
        com.orhanobut.logger.Logger.e("开始倒计时");
        if (distance == 0) {
            return;
        }
        // Dropping any pending run first keeps at most one countdown queued, so a second call
        // restarts the timer instead of adding another. The delay is an int product in
        // milliseconds, e.g. 30 seconds gives 30000.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, distance * 1000);
    }

    private void onCountdownFinished() {
        com.orhanobut.logger.Logger.e("倒计时完成");
        // The view may be detached by the time the delay ends, so it is checked before clearing
        // the mic info with null.
        if (getLiveEndView() != null) {
            getLiveEndView().showMicInfo(null);
        }
    }

    public void cancelCountdown() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    public void sendPriDateCost() {

        // Outside a room there is no room id for the request, so nothing is sent.
        if (!RoomManager.getInstance().isInRoom()) return;


        // Results are delivered on the main thread. Responses go through ResponseMapper and errors
        // through ResultFunction, and the stream ends on the activity's DESTROY event. On failure,
        // retryWhen with a RetryWithDelay built from 3 and 5000 resubscribes the whole chain above
        // it, which sends the request again. Only failures reach the view.
        getLiveEndModel().priDateCost(new PriDateCostRequest(RoomManager.getInstance().getRoomInfo2().getId()))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new ResponseMapper())
                .onErrorResumeNext(new ResultFunction())
                .compose(((com.trello.rxlifecycle2.LifecycleProvider) getLiveEndView()).bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                .retryWhen(new RetryWithDelay(3, 5000))
                .subscribe(new ApiCallback<Object>() {

                    @Override
                    public void onError(ApiException exception) {
                        if (getLiveEndView() != null) {
                            getLiveEndView().showError(exception.getErrorMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(Object o) {

                    }
                });
    }

    public void fetchLiveEndInfo() {
        // TextUtils.isEmpty covers both a null and an empty id, so no request is sent for either.
        if (TextUtils.isEmpty(RoomManager.getInstance().getStashData().getTransedRoomId())) {
            return;
        }
        LiveEndInfoRequest request = new LiveEndInfoRequest();
        request.setRoomId(RoomManager.getInstance().getStashData().getTransedRoomId());

        getLiveEndModel().getLiveEndInfo(request)
                .compose(LifecycleTransformer.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getLiveEndView()))
                .subscribe(new ApiCallback<LiveEndInfoResponse>() {

                    @Override
                    public void onError(ApiException exception) {
                        if (getLiveEndView() != null) {
                            // Failures here are shown as a warning rather than an error.
                            getLiveEndView().showWarning(exception.getErrorMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(LiveEndInfoResponse o) {
                        handleResponse(o);
                    }

                    void handleResponse(LiveEndInfoResponse response) {
                        if (getLiveEndView() != null) {
                            getLiveEndView().showLiveEndInfo(response);
                        }
                    }
                });
    }

    @Override
    public void updateUnreadCount() {
        RongCloudManager.getInstance().fetchUnreadCount();
    }
}
