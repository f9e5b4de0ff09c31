/*
 * Serves PointRecordContract.Presenter by passing the caller's PagerRequest straight to the
 * inherited api, so everything the query needs comes from that request; the observable is returned
 * unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.PointRecordResponse;
import com.meldatra.tmyl.contract.PointRecordContract;

import io.reactivex.Observable;

/**
 * 积分记录remote
 *
 */
public class PointRecordRemote extends BaseRemote implements PointRecordContract.Presenter{
    @Override
    public Observable<ApiResult<PointRecordResponse>> getPointRecordList(final PagerRequest request) {
        return api.getPointRecordList(request);
    }
}
