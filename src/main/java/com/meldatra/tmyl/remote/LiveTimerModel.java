package com.meldatra.tmyl.remote;

import com.comm.lib.net.ApiResult;
import com.meldatra.tmyl.bean.request.LiveEndInfoRequest;
import com.meldatra.tmyl.bean.request.PriDateCostRequest;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.contract.LiveEndContract2;

import io.c.j_2;

/**
 * Live timer model built on BaseLiveModel; both calls forward their request to api unchanged.
 */
public class LiveTimerModel extends BaseLiveModel implements LiveEndContract2.LiveEndModel {

    @Override
    public j_2<ApiResult<Object>> priDateCost (PriDateCostRequest request) {
        return api.priDateCost(request);
    }

    @Override
    public j_2<ApiResult<LiveEndInfoResponse>> getLiveEndInfo(LiveEndInfoRequest request) {
        return api.getLiveEndInfo(request);
    }
}
