/*
 * Backs the home screen's model by turning each call into a request on the inherited api object.
 * Most methods pass the caller's request straight through. getHomeTop instead builds its own
 * request around the device id read from NetworkUtils. getMobileInfo and getRecommendBanner send
 * no input at all. None of the methods transform, cache or combine the returned Observables, so
 * error handling and subscription threading stay with the caller.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.comm.lib.utils.NetworkUtils;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.HomeListRequest;
import com.meldatra.tmyl.bean.request.HomeTopRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.request.TvWallNewsRecordsRequest;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.HomeListResponse;
import com.meldatra.tmyl.bean.response.HomeTopResponse;
import com.meldatra.tmyl.bean.response.MobileBindingGuideResponse;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.HomeContract;

import io.reactivex.Observable;

public class HomeApi extends BaseRemote implements HomeContract.Model {

    public Observable<ApiResult<HomeTopResponse>> getHomeTop() {
        // Read on every call, as the other home models do. It depends on DialogHolder having a
        // context when called.
        String deviceId = NetworkUtils.getDeviceId(DialogHolder.getAppContext());

        // The request carries only the device id, so callers cannot set any other field through
        // this method.
        return api.getHomeTop(new HomeTopRequest(deviceId));
    }

    @Override
    public Observable<ApiResult<TvWallNewsRecordsResponse>> getTvWallNewsRecords(TvWallNewsRecordsRequest request) {
        return api.getTvWallNewsRecords(request);
    }

    @Override
    public Observable<ApiResult<HomeListResponse>> getHomeList(HomeListRequest request) {
        return api.getHomeList(request);
    }

    @Override
    public Observable<ApiResult<HundredResponseVO>> getHundred(HundredResponsesRequest request) {
        return api.getHundred(request);
    }

    @Override
    public Observable<ApiResult<Object>> getAccostFemale(AccostRequest request) {
        return api.getAccostFemale(request);
    }

    @Override
    public Observable<ApiResult<MobileBindingGuideResponse>> getMobileInfo() {
        return api.getMobileInfo();
    }

    public Observable<ApiResult<BannerResponse>> getRecommendBanner() {
        return api.getRecommendBanner();
    }
}
