/*
 * AppPayContract is the model, supplying the pay list, the imprint switch and the teenage mode
 * state as ApiResult streams. SettingView receives start, success and failure callbacks for the
 * cache, logout, pay list and imprint steps.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.request.EnableImprintRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.bean.response.EnableImprintVo;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import io.reactivex.Observable;

/**
 * Roles of the settings screen: cache, logout, the location switch, teenager mode and the
 * pay-channel test list.
 */
public interface SettingContract {

    interface AppPayContract extends BaseModel {
        Observable<ApiResult<AppPayListResponse>> getAppPayList(AppPayListRequest request);

        Observable<ApiResult<EnableImprintVo>> enableImprint(EnableImprintRequest request);

        Observable<ApiResult<NonageModeStateResponse>> getTeenageModeState();
    }

    interface SettingView extends BaseView {

        void onCacheReading();

        void onCacheSizeResult(String content);

        void onCacheCleanStart();

        void onCacheCleanFailed(String error);

        void onLogoutStart();

        void onLogoutFailed(String error);

        /**
         * Logged out: the screen leaves for login.
         */
        void hideStatusLoading();

        void onAppPayListStart();

        /**
         * The request comes back with its response, so the view can tell which request the list
         * answers.
         */
        void onAppPayListSuccess(AppPayListRequest request, AppPayListResponse response);

        void onAppPayListFailed(String error);

        void onEnableImprintStart();

        void onEnableImprintSuccess(EnableImprintVo enableImprintVo);

        void onEnableImprintFailed(String error);

        /**
         * Only a success callback exists for the teenage mode state; no start or failure callback
         * is declared for it.
         */
        void onNonageModeStateSuccess(NonageModeStateResponse response);
    }
}
