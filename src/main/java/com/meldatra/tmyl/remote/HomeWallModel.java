/*
 * Implements the same HomeWallContract.Model as HomeModel, with identical getHomeTop, getHomeList
 * and getHundred bodies, plus a call for the TV wall's scrolling news records. The
 * top-configuration request is the only one built here, from the device id. The rest pass the
 * caller's request straight through.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.comm.lib.utils.NetworkUtils;
import com.meldatra.tmyl.bean.request.HomeListRequest;
import com.meldatra.tmyl.bean.request.HomeTopRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.request.TvWallNewsRecordsRequest;
import com.meldatra.tmyl.bean.response.HomeListResponse;
import com.meldatra.tmyl.bean.response.HomeTopResponse;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.HomeWallContract;

import io.reactivex.Observable;

public class HomeWallModel extends BaseRemote implements HomeWallContract.Model {

    /**
     * 获取顶部配置信息
     */
    public Observable<ApiResult<HomeTopResponse>> getHomeTop() {
        // The device id comes from NetworkUtils using DialogHolder's application context. It is
        // looked up on each call, with nothing stored in the model.
        String deviceId = NetworkUtils.getDeviceId(DialogHolder.getAppContext());

        return api.getHomeTop(new HomeTopRequest(deviceId));
    }

    /**
     * 首页列表
     */
    public Observable<ApiResult<HomeListResponse>> getHomeList(HomeListRequest request) {
        return api.getHomeList(request);
    }

    /**
     * 首页 100响应率
     */
    public Observable<ApiResult<HundredResponseVO>> getHundred(HundredResponsesRequest request) {
        return api.getHundred(request);
    }

    //tv滚动
    public  Observable<ApiResult<TvWallNewsRecordsResponse>> getTvWallNewsRecords(TvWallNewsRecordsRequest  request){
        return api.getTvWallNewsRecords(request);
    }
}
