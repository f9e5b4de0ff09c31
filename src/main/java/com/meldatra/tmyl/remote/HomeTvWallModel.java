package com.meldatra.tmyl.remote;

import com.comm.lib.net.ApiResult;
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

import io.c.j_2;

/**
 * TV wall home model; covers HomeWallModel's calls and adds accost.
 */
public class HomeTvWallModel extends BaseRemote implements HomeTvWallContract.Model {



    /**
     * 获取顶部配置信息
     */
    public j_2<ApiResult<HomeTopResponse>> getHomeTop() {
        // The device id comes from DialogHolder's context at call time and goes into
        // HomeTopRequest.
        String deviceId = NetworkUtils.getDeviceId(DialogHolder.getContext());

        return api.getHomeTop(new HomeTopRequest(deviceId));
    }

    //tv滚动
    public  j_2<ApiResult<TvWallNewsRecordsResponse>> getTvWallNewsRecords(TvWallNewsRecordsRequest  request){
        return api.getTvWallNewsRecords(request);
    }

    /**
     * 首页列表
     */
    public j_2<ApiResult<HomeListResponse>> getHomeList(HomeListRequest request) {
        return api.getHomeList(request);
    }

    /**
     * tv墙 100响应率
     */
    public j_2<ApiResult<HundredResponseVO>> getHundred(HundredResponsesRequest request) {
        return api.getHundred(request);
    }

    /**
     * Uses the same getAccostFemale endpoint as the feed and profile models.
     */
    public j_2<ApiResult<Object>> getAccostFemale(AccostRequest request) {
        return api.getAccostFemale(request);
    }
}
