/*
 * Model that loads exclusive boon data: a summary call with no arguments, and an income list call
 * that takes an ExclusiveBoonRequest.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.ExclusiveBoonRequest;
import com.meldatra.tmyl.bean.response.ExclusiveBoonResponse;
import com.meldatra.tmyl.contract.ExclusiveBoonContract;

import io.reactivex.Observable;

public class ExclusiveBoonApi extends BaseRemote implements ExclusiveBoonContract.Model {
    @Override
    public Observable<ApiResult<ExclusiveBoonResponse>> getExclusiveBoon() {
        return api.getExclusiveBoon();
    }

    @Override
    public Observable<ApiResult<ExclusiveBoonResponse>> getIncomeList(ExclusiveBoonRequest request) {
        // Returns the same ExclusiveBoonResponse type as the summary call above.
        return api.getIncomeList(request);
    }
}
