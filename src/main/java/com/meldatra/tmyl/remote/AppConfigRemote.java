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

import io.c.j_2;

/**
 * 应用配置信息
 */
public class AppConfigRemote extends BaseRemote implements AppStatusCheckContract.Model {

    /**
     * Forwards the location request unchanged; the result is a plain String.
     */
    @Override
    public j_2<ApiResult<String>> registerLbs(LbsLocationRequest request) {
        return api.registerLbs(request);
    }

    /**
     * Builds a new BaseRequest itself, so callers pass nothing; getFateDay does the same.
     */
    @Override
    public j_2<ApiResult<WxConfigResponse>> getWxConfig() {
        return api.wxConfig(new BaseRequest());
    }

    @Override
    public j_2<ApiResult<PopupNoticeResponse>> popupNotice() {
        return api.popupNotice();
    }

    @Override
    public j_2<ApiResult<RoomCheckResponse>> roomCheck() {
        return api.roomCheck();
    }

    @Override
    public j_2<ApiResult<FateDayResponse>> getFateDay() {
        return api.getFateDay(new BaseRequest());
    }

    @Override
    public j_2<ApiResult<Object>> fateDaySayHello(FateDaySayHelloRequest request) {
        return api.fateDaySayHello(request);
    }

    @Override
    public j_2<ApiResult<CheckBeautyAppResponse>> checkBeautyAppByPkgName() {
        return api.checkBeautyAppByPkgName();
    }

    @Override
    public j_2<ApiResult<NonageModeStateResponse>> getTeenageModeState() {
        return api.getTeenageModeState();
    }

    /**
     * This method's name differs from the api call it wraps, api.useAppLimit.
     */
    @Override
    public j_2<ApiResult<UserLimitResponse>> getUseAppLimit() {
        return api.useAppLimit();
    }

    public j_2<ApiResult<CheckShowInviteCodeResponse>> checkShowInviteCode(){
        return api.checkShowInviteCode();
    }
}
