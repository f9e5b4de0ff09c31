/*
 * Gives the moment contract three calls that pass through to the inherited api: a filtered moment
 * feed, praising and blocking. Its momentFilter takes a MomentWithFilterRequest and yields a
 * MomentHomeResponse, the same api overload AdvertisingMomentRepository uses.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.MomentWithFilterRequest;
import com.meldatra.tmyl.bean.response.MomentHomeResponse;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.contract.MomentContract;

import io.reactivex.Observable;

public class MomentHomeRepository extends BaseRemote implements MomentContract.Presenter {
    @Override
    public Observable<ApiResult<MomentHomeResponse>> momentFilter(MomentWithFilterRequest request) {
        return api.momentFilter(request);
    }

    @Override
    public Observable<ApiResult<PraiseBean>> praiseCmt(String id) {
        return api.praiseCmt(id);
    }

    @Override
    public Observable<ApiResult<Object>> block(String id) {
        return api.block(id);
    }
}
