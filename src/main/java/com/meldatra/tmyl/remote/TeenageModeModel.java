package com.meldatra.tmyl.remote;

import com.comm.lib.net.ApiResult;
import com.meldatra.tmyl.bean.request.NonageModeRequest;
import com.meldatra.tmyl.contract.TeenageModeContract;

import io.c.j_2;

/**
 * Teenage mode model; the NonageModeRequest is forwarded to api unchanged.
 */
public class TeenageModeModel extends BaseRemote implements TeenageModeContract.Model {

    @Override
    public j_2<ApiResult<Object>> teenageModeControl(NonageModeRequest request) {
        return api.teenageModeControl(request);
    }
}
