package com.meldatra.tmyl.remote;

import com.comm.lib.network.ApiResult;
import com.meldatra.tmyl.bean.request.SVipQuerySignRequest;
import com.meldatra.tmyl.bean.response.SVipQuerySignResponse;
import com.meldatra.tmyl.contract.SVipSignContract;

import io.c.j_2;

/**
 * Model for checking sign status. The request is handed to api.querySign as given.
 */
public class SvipSignQueryApi extends BaseRemote implements SVipSignContract.Model {
    @Override
    public j_2<ApiResult<SVipQuerySignResponse>> querySign(SVipQuerySignRequest request) {
        return api.querySign(request);
    }
}
