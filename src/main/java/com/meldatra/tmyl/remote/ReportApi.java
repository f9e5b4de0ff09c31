package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.ReportRequest;
import com.meldatra.tmyl.contract.ReportContract;

import io.c.j_2;

/**
 * Built on BaseAuthRemote; the report request is forwarded unchanged.
 */
public class ReportApi extends BaseAuthRemote implements ReportContract.Model {

    @Override
    public j_2<ApiResult<Object>> report(ReportRequest request) {
        return api.report(request);
    }
}
