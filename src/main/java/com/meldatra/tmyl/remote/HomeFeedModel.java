package com.meldatra.tmyl.remote;

import com.comm.lib.net.ApiResult;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.HomeListRequest;
import com.meldatra.tmyl.bean.response.HomeListResponse;
import com.meldatra.tmyl.contract.HomeFeedContract;

import io.c.j_2;

/**
 * Feed model with only the home list and accost calls; both forward to api unchanged.
 */
public class HomeFeedModel extends BaseRemote implements HomeFeedContract.Model {

    public j_2<ApiResult<HomeListResponse>> getHomeList(HomeListRequest request) {
        return api.getHomeList(request);
    }

    public j_2<ApiResult<Object>> getAccostFemale(AccostRequest request) {
        return api.getAccostFemale(request);
    }


}
