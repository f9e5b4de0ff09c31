package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.contract.RealPersonContract;

import io.c.j_2;

/**
 * Forwards the verification request to api unchanged.
 */
public class RealPersonApi extends BaseRemote implements RealPersonContract.Model {

    @Override
    public j_2<ApiResult<RealPersonVerResponse>> getCheckVer(RealPersonRequest request) {
        return api.getCheckVer(request);
    }
}
