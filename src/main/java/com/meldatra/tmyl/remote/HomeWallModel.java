package com.meldatra.tmyl.remote;

import com.comm.lib.net.ApiResult;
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

import io.c.j_2;

/**
 * Home wall model: the same calls as HomeModel plus the TV wall news records.
 */
public class HomeWallModel extends BaseRemote implements HomeWallContract.Model {

    /**
     * 获取顶部配置信息
     */
    public j_2<ApiResult<HomeTopResponse>> getHomeTop() {
        // The device id is looked up through DialogHolder's context on each call and wrapped in
        // HomeTopRequest.
        String deviceId = NetworkUtils.getDeviceId(DialogHolder.getContext());

        return api.getHomeTop(new HomeTopRequest(deviceId));
    }

    /**
     * 首页列表
     */
    public j_2<ApiResult<HomeListResponse>> getHomeList(HomeListRequest request) {
        return api.getHomeList(request);
    }

    /**
     * 首页 100响应率
     */
    public j_2<ApiResult<HundredResponseVO>> getHundred(HundredResponsesRequest request) {
        return api.getHundred(request);
    }

    //tv滚动
    public  j_2<ApiResult<TvWallNewsRecordsResponse>> getTvWallNewsRecords(TvWallNewsRecordsRequest  request){
        // Request forwarded unchanged; HomeTvWallModel makes the same call.
        return api.getTvWallNewsRecords(request);
    }
}
