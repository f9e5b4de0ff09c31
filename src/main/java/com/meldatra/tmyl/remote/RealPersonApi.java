/*
 * Checks real-person verification status by forwarding the RealPersonRequest to the inherited api
 * object's getCheckVer and returning its Observable with no mapping or error handling.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.contract.RealPersonContract;

import io.reactivex.Observable;

public class RealPersonApi extends BaseRemote implements RealPersonContract.Model {

    @Override
    public Observable<ApiResult<RealPersonVerResponse>> getCheckVer(RealPersonRequest request) {
        return api.getCheckVer(request);
    }
}
