/*
 * Acts as the settings screen's pay model. Each of its three methods forwards to the same-named
 * call on the inherited api object and returns that Observable untouched, adding no caching,
 * retries or threading of its own.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.request.EnableImprintRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.bean.response.EnableImprintVo;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.contract.SettingContract;

import io.reactivex.Observable;

public class AppPayApi extends BaseRemote implements SettingContract.AppPayContract {
    @Override
    public Observable<ApiResult<AppPayListResponse>> getAppPayList(AppPayListRequest request) {

        return api.getAppPayList(request);
    }

    @Override
    public Observable<ApiResult<EnableImprintVo>> enableImprint(EnableImprintRequest request) {
        return api.enableImprint(request);
    }

    @Override
    public Observable<ApiResult<NonageModeStateResponse>> getTeenageModeState() {
        return api.getTeenageModeState();
    }
}
