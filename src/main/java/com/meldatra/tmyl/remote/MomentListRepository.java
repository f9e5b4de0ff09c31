/*
 * Pages through moments and deletes one by id for the moment list model, each by a direct call to
 * the inherited api. Deleting returns an untyped Object result, so callers get no updated list
 * back from it.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.contract.MomentListContract;

import io.reactivex.Observable;

import java.util.List;

public class MomentListRepository extends BaseRemote implements MomentListContract.Model {
    @Override
    public Observable<ApiResult<List<MomentBean>>> getMoments(PagerRequest request) {
        return api.getMoments(request);
    }

    @Override
    public Observable<ApiResult<Object>> deleteMoment(String id) {
        return api.deleteMoment(id);
    }
}
