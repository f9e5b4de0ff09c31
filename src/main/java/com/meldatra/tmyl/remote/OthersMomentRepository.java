/*
 * Serves the refreshable moment list model with getOthersMoments, delete and block, each forwarded
 * to the inherited api. getOthersMoments returns a plain MomentBean list, while delete and block
 * return untyped Object results.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.OthersMomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.contract.MomentListRefreshContract;

import io.reactivex.Observable;

import java.util.List;

public class OthersMomentRepository extends BaseRemote implements MomentListRefreshContract.Model {
    @Override
    public Observable<ApiResult<Object>> deleteMoment(String id) {
        return api.deleteMoment(id);
    }

    @Override
    public Observable<ApiResult<List<MomentBean>>> getOthersMoments(OthersMomentRequest request) {
        return api.getOthersMoments(request);
    }

    @Override
    public Observable<ApiResult<Object>> block(String id) {
        return api.block(id);
    }
}
