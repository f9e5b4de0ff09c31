/*
 * Serves the moment home model by passing each request straight to the api field inherited from
 * BaseRemote and returning its RxJava Observable unchanged. The class holds no fields of its own,
 * so its methods can be called in any order. Subscribing, threading and reading the ApiResult are
 * left to the caller.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.request.MomentWithFilterRequest;
import com.meldatra.tmyl.bean.response.MomentHomeResponse;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.contract.MomentHomeContract;

import io.reactivex.Observable;

public class AdvertisingMomentRepository extends BaseRemote implements MomentHomeContract.Model {
    @Override
    public Observable<ApiResult<AdvertisingVO>> getAdvertising(AdvertisingRequest request) {
        return api.getAdvertising(request);
    }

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
