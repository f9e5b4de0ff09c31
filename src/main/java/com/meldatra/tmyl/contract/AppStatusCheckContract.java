/*
 * Gathers the app status checks into one model-view-presenter contract. Model issues each check as
 * an RxJava Observable of an ApiResult. Two of its calls take a request object and the other seven
 * take none. View2 receives the results through show methods and learns that the checks are over
 * through onStatusCheckDone. Presenter adds no methods to BasePresenter, so its implementation
 * decides the order of the checks and how each result reaches View2.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.CheckBeautyAppResponse;
import com.meldatra.tmyl.bean.response.CheckShowInviteCodeResponse;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.bean.response.RoomCheckResponse;
import com.meldatra.tmyl.bean.response.UserLimitResponse;
import com.meldatra.tmyl.bean.vo.PopupNoticeVO;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FateDaySayHelloRequest;
import com.meldatra.tmyl.bean.request.LbsLocationRequest;
import com.meldatra.tmyl.bean.response.PopupNoticeResponse;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import io.reactivex.Observable;

/**
 * APP状态检查
 */
public interface AppStatusCheckContract {
    /**
     * Results reach a caller only by subscribing to the returned Observable, and each payload
     * arrives wrapped in ApiResult.
     */
    interface Model extends BaseModel {
        /**
         * Takes an LbsLocationRequest and yields a plain String payload, not a response bean.
         */
        Observable<ApiResult<String>> registerLbs(LbsLocationRequest request);

        Observable<ApiResult<WxConfigResponse>> getWxConfig();

        Observable<ApiResult<PopupNoticeResponse>> popupNotice();

        Observable<ApiResult<RoomCheckResponse>> roomCheck();

        Observable<ApiResult<FateDayResponse>> getFateDay();

        /**
         * Its payload is typed as Object, so a caller can rely on success or failure but not on a
         * typed body.
         */
        Observable<ApiResult<Object>> fateDaySayHello(FateDaySayHelloRequest request);

        Observable<ApiResult<CheckBeautyAppResponse>> checkBeautyAppByPkgName();

        Observable<ApiResult<NonageModeStateResponse>> getTeenageModeState();

        Observable<ApiResult<UserLimitResponse>> getUseAppLimit();
    }

    interface View2 extends BaseView {
        void showBeautyAppStatus(CheckBeautyAppResponse response);

        void showInviteCodeStatus(CheckShowInviteCodeResponse response);

        void showFateDayStatus(FateDayResponse response);

        void showNonageModeStatus(NonageModeStateResponse response);

        void showRoomCheckStatus(RoomCheckResponse response);

        void showUserLimitStatus(UserLimitResponse response);

        /**
         * Takes a PopupNoticeVO rather than the PopupNoticeResponse that popupNotice emits, so the
         * response must become a VO before it reaches the view.
         */
        void showPopupNotice(PopupNoticeVO popupNoticeVO);

        /**
         * It is the only View2 member that carries no result.
         */
        void onStatusCheckDone();
    }

    interface Presenter extends BasePresenter {
    }
}
