/*
 * Gathers what the TV wall screen requests: top configuration, scrolling news records, the home
 * list, the response-rate figure and accost sending. getHomeTop is the only method that assembles
 * a request itself, wrapping the device id in a HomeTopRequest. Every other method hands the
 * caller's request to the inherited api unchanged and returns its observable.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.comm.lib.utils.NetworkUtils;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.HomeListRequest;
import com.meldatra.tmyl.bean.request.HomeTopRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.request.TvWallNewsRecordsRequest;
import com.meldatra.tmyl.bean.response.HomeListResponse;
import com.meldatra.tmyl.bean.response.HomeTopResponse;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.HomeTvWallContract;

import io.reactivex.Observable;

public class HomeTvWallModel extends BaseRemote implements HomeTvWallContract.Model {



    /**
     * 获取顶部配置信息
     */
    public Observable<ApiResult<HomeTopResponse>> getHomeTop() {
        // Read per call from DialogHolder's application context rather than cached in a field, so
        // the model keeps no state between requests.
        String deviceId = NetworkUtils.getDeviceId(DialogHolder.getAppContext());

        return api.getHomeTop(new HomeTopRequest(deviceId));
    }

    //tv滚动
    public  Observable<ApiResult<TvWallNewsRecordsResponse>> getTvWallNewsRecords(TvWallNewsRecordsRequest  request){
        return api.getTvWallNewsRecords(request);
    }

    /**
     * 首页列表
     */
    public Observable<ApiResult<HomeListResponse>> getHomeList(HomeListRequest request) {
        return api.getHomeList(request);
    }

    /**
     * tv墙 100响应率
     */
    public Observable<ApiResult<HundredResponseVO>> getHundred(HundredResponsesRequest request) {
        return api.getHundred(request);
    }

    /**
     * Uses the same api.getAccostFemale endpoint as HomeFeedModel and PersonHomeModel, and its
     * result payload is untyped.
     */
    public Observable<ApiResult<Object>> getAccostFemale(AccostRequest request) {
        return api.getAccostFemale(request);
    }
}
