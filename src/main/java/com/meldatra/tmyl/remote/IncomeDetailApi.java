/*
 * Model that fetches income detail records for a RecordDetailRequest, passing it unchanged to the
 * inherited api service and returning its observable.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RecordDetailRequest;
import com.meldatra.tmyl.bean.response.RecordDetailResponse;
import com.meldatra.tmyl.contract.RecordDetailContract;

import io.reactivex.Observable;

public class IncomeDetailApi extends BaseRemote implements RecordDetailContract.Model {
    @Override
    public Observable<ApiResult<RecordDetailResponse>> incomeDetail(RecordDetailRequest request) {
        return api.incomeDetail(request);
    }
}
