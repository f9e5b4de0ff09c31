/*
 * Feeds the second moment contract's model: the advert, filtered list, praise and block calls each
 * go straight to the inherited api. Unlike the home repositories, momentFilter here takes a
 * MomentRequest and returns a plain list of MomentBean, so it resolves to a different api overload
 * from the MomentWithFilterRequest one.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.request.MomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.contract.MomentContract2;

import io.reactivex.Observable;

import java.util.List;

public class MomentFilterRepository extends BaseRemote implements MomentContract2.Model {
    @Override
    public Observable<ApiResult<AdvertisingVO>> getAdvertising(AdvertisingRequest request) {
        return api.getAdvertising(request);
    }

    @Override
    public Observable<ApiResult<List<MomentBean>>> momentFilter(MomentRequest request) {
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
