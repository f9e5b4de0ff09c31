package com.meldatra.tmyl.remote;

import com.comm.lib.network.ApiResult;
import com.meldatra.tmyl.bean.request.ExclusiveBoonRequest;
import com.meldatra.tmyl.bean.response.ExclusiveBoonResponse;
import com.meldatra.tmyl.contract.ExclusiveBoonContract;

import io.c.j_2;

/**
 * Model for the exclusive boon page.
 */
public class ExclusiveBoonApi extends BaseRemote implements ExclusiveBoonContract.Model {
    @Override
    public j_2<ApiResult<ExclusiveBoonResponse>> getExclusiveBoon() {
        return api.getExclusiveBoon();
    }

    @Override
    public j_2<ApiResult<ExclusiveBoonResponse>> getIncomeList(ExclusiveBoonRequest request) {
        // Returns the same ExclusiveBoonResponse type as getExclusiveBoon, but only this call
        // takes a request.
        return api.getIncomeList(request);
    }
}
