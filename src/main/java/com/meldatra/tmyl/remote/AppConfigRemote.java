/*
 * Serves the app-status checks of AppStatusCheckContract.Model: LBS registration, Wx config, popup
 * notice, room check, fate day and its greeting, beauty-app check, teenage-mode state and app-use
 * limit. Each method hands back the inherited api's observable for one call, so threading, errors
 * and subscription belong to the caller. checkShowInviteCode is extra and sits outside the
 * contract.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.FateDaySayHelloRequest;
import com.meldatra.tmyl.bean.request.LbsLocationRequest;
import com.meldatra.tmyl.bean.response.CheckBeautyAppResponse;
import com.meldatra.tmyl.bean.response.CheckShowInviteCodeResponse;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.bean.response.PopupNoticeResponse;
import com.meldatra.tmyl.bean.response.RoomCheckResponse;
import com.meldatra.tmyl.bean.response.UserLimitResponse;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import com.meldatra.tmyl.contract.AppStatusCheckContract;

import io.reactivex.Observable;

/**
 * 应用配置信息
 */
public class AppConfigRemote extends BaseRemote implements AppStatusCheckContract.Model {

    @Override
    public Observable<ApiResult<String>> registerLbs(LbsLocationRequest request) {
        // The caller builds the LbsLocationRequest; the result comes back as an ApiResult wrapping
        // a String.
        return api.registerLbs(request);
    }

    @Override
    public Observable<ApiResult<WxConfigResponse>> getWxConfig() {
        // getWxConfig and getFateDay build a fresh BaseRequest on every call, so their callers
        // pass nothing; the other methods either take the caller's request or send none.
        return api.wxConfig(new BaseRequest());
    }

    @Override
    public Observable<ApiResult<PopupNoticeResponse>> popupNotice() {
        return api.popupNotice();
    }

    @Override
    public Observable<ApiResult<RoomCheckResponse>> roomCheck() {
        return api.roomCheck();
    }

    @Override
    public Observable<ApiResult<FateDayResponse>> getFateDay() {
        return api.getFateDay(new BaseRequest());
    }

    @Override
    public Observable<ApiResult<Object>> fateDaySayHello(FateDaySayHelloRequest request) {
        return api.fateDaySayHello(request);
    }

    @Override
    public Observable<ApiResult<CheckBeautyAppResponse>> checkBeautyAppByPkgName() {
        return api.checkBeautyAppByPkgName();
    }

    @Override
    public Observable<ApiResult<NonageModeStateResponse>> getTeenageModeState() {
        return api.getTeenageModeState();
    }

    @Override
    public Observable<ApiResult<UserLimitResponse>> getUseAppLimit() {
        return api.useAppLimit();
    }

    public Observable<ApiResult<CheckShowInviteCodeResponse>> checkShowInviteCode(){
        return api.checkShowInviteCode();
    }
}
