/*
 * Fetches the aristocratic list from SAPI, with no request arguments, and returns the Observable
 * unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.NobleListResponse;
import com.meldatra.tmyl.contract.NobleContract2;

import io.reactivex.Observable;

public class NobleRemote extends BaseRemote implements NobleContract2.NobleModel {
    @Override
    public Observable<ApiResult<NobleListResponse>> getAristocraticList() {
        return api.getAristocraticList();
    }
}
