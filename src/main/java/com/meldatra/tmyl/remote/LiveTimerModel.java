/*
 * Serves the end of a live session through the api inherited from BaseLiveModel. One call submits
 * a PriDateCostRequest through priDateCost and the other fetches the live end info.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.LiveEndInfoRequest;
import com.meldatra.tmyl.bean.request.PriDateCostRequest;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.contract.LiveEndContract2;

import io.reactivex.Observable;

public class LiveTimerModel extends BaseLiveModel implements LiveEndContract2.LiveEndModel {

    /**
     * The cost call returns an envelope with an untyped Object payload, so callers get no typed
     * data back from it.
     */
    @Override
    public Observable<ApiResult<Object>> priDateCost (PriDateCostRequest request) {
        return api.priDateCost(request);
    }

    @Override
    public Observable<ApiResult<LiveEndInfoResponse>> getLiveEndInfo(LiveEndInfoRequest request) {
        return api.getLiveEndInfo(request);
    }
}
