/*
 * Runs independent start-up requests against AppConfigRemote and sends each successful answer to
 * its own View2 callback. Every request goes through check, which ties the stream to the view's
 * lifecycle and then subscribes the given ApiCallback. The checks share no state, so they can be
 * called in any order and can be in flight together. uploadLocation first waits for a Tencent
 * location fix, and only inside that listener does it send a request through the same helper.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.FateDaySayHelloRequest;
import com.meldatra.tmyl.bean.request.LbsLocationRequest;
import com.meldatra.tmyl.bean.response.CheckBeautyAppResponse;
import com.meldatra.tmyl.bean.response.CheckShowInviteCodeResponse;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.bean.response.PopupNoticeResponse;
import com.meldatra.tmyl.bean.response.RoomCheckResponse;
import com.meldatra.tmyl.bean.response.UserLimitResponse;
import com.meldatra.tmyl.bean.vo.PopupNoticeVO;
import com.meldatra.tmyl.contract.AppStatusCheckContract;
import com.meldatra.tmyl.remote.AppConfigRemote;

import io.reactivex.Observable;

/**
 * The main screen's start-up checks. Each check is one request whose result goes to its own view
 * callback, and a failed check shows nothing.
 */
public class HomePresenter extends BasePresenter<AppStatusCheckContract.View2, AppConfigRemote> implements AppStatusCheckContract.Presenter {
    @Override
    protected BaseModel createModel() {
        // Each presenter gets its own AppConfigRemote, and every check below calls its request
        // methods through model.
        return new AppConfigRemote();
    }

    public void checkFateDay() {
        check(model.getFateDay(), new ApiCallback<FateDayResponse>() {
            @Override
            public void onSuccess(FateDayResponse data) {
                // The answer is passed on with no null check, unlike checkBeautyApp and
                // checkPopupNotice.
                getView().showFateDayStatus(data);
            }

            @Override
            public void onError(ApiException ex) {
            }
        });
    }

    public void checkPopupNotice() {
        check(model.popupNotice(), new ApiCallback<PopupNoticeResponse>() {
            @Override
            public void onSuccess(PopupNoticeResponse data) {
                // A null response or a null list shows nothing at all.
                if (data != null && data.getList() != null) {
                    for (PopupNoticeVO notice : data.getList()) {
                        // Each notice gets its own callback, in list order, so a list of three
                        // notices makes three showPopupNotice calls.
                        getView().showPopupNotice(notice);
                    }
                }
            }

            @Override
            public void onError(ApiException ex) {
            }
        });
    }

    /**
     * An empty answer means no beauty app is asked for.
     */
    public void checkBeautyApp() {
        check(model.checkBeautyAppByPkgName(), new ApiCallback<CheckBeautyAppResponse>() {
            @Override
            public void onSuccess(CheckBeautyAppResponse data) {
                if (data != null) {
                    getView().showBeautyAppStatus(data);
                }
            }

            @Override
            public void onError(ApiException ex) {
            }
        });
    }

    public void checkNonageMode() {
        check(model.getTeenageModeState(), new ApiCallback<NonageModeStateResponse>() {
            @Override
            public void onSuccess(NonageModeStateResponse data) {
                // The answer is passed on with no null check, as in the other status checks.
                getView().showNonageModeStatus(data);
            }

            @Override
            public void onError(ApiException ex) {
            }
        });
    }

    public void checkUserLimit() {
        check(model.getUseAppLimit(), new ApiCallback<UserLimitResponse>() {
            @Override
            public void onSuccess(UserLimitResponse data) {
                getView().showUserLimitStatus(data);
            }

            @Override
            public void onError(ApiException ex) {
            }
        });
    }

    public void checkInviteCode() {
        check(model.checkShowInviteCode(), new ApiCallback<CheckShowInviteCodeResponse>() {
            @Override
            public void onSuccess(CheckShowInviteCodeResponse data) {
                getView().showInviteCodeStatus(data);
            }

            @Override
            public void onError(ApiException ex) {
            }
        });
    }

    public void checkRoom() {
        check(model.roomCheck(), new ApiCallback<RoomCheckResponse>() {
            @Override
            public void onSuccess(RoomCheckResponse data) {
                getView().showRoomCheckStatus(data);
            }

            @Override
            public void onError(ApiException ex) {
            }
        });
    }

    /**
     * Runs again the checks that depend on the user's state.
     */
    public void refreshCheckInfo() {
        // The three requests are started one after another, but each answer reaches its own
        // callback, and the answers can arrive in any order.
        checkNonageMode();
        checkUserLimit();
        checkInviteCode();
    }

    public void fateDaySayHello(FateDaySayHelloRequest request) {
        check(model.fateDaySayHello(request), new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Success sends no data to the view, and a failure gives it no signal at all.
                getView().onStatusCheckDone();
            }

            @Override
            public void onError(ApiException ex) {
            }
        });
    }

    /**
     * Takes one location fix and registers it with the server; updates stop after the first
     * answer.
     */
    public void uploadLocation() {
        // The view is cast to Context here, so uploadLocation needs a view that is a Context.
        final TencentLocationManager manager = TencentLocationManager.getInstance((Context) getView());
        manager.requestLocationUpdates(TencentLocationRequest.create(), new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation location, int error, String reason) {
                // The listener is removed before the error is checked, so one callback ends the
                // updates whether the fix worked or not.
                manager.removeUpdates(this);
                // A non-zero error means there is no usable fix, so nothing is sent to the server.
                if (error != 0) {
                    return;
                }
                LbsLocationRequest request = new LbsLocationRequest();
                request.setLatitude(location.getLatitude());
                request.setLongitude(location.getLongitude());
                // The server's answer is ignored on success and on failure alike.
                check(model.registerLbs(request), new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onError(ApiException ex) {
                    }
                });
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
            }
        });
    }

    /**
     * getView() is cast to LifecycleProvider, so the view must implement it. Otherwise the cast
     * throws ClassCastException before anything is subscribed.
     */
    private <T> void check(Observable<com.comm.lib.bean.ApiResult<T>> request, ApiCallback<T> callback) {
        request.compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(callback);
    }
}
