/*
 * Submits a user report by forwarding the ReportRequest to the inherited api object; the result is
 * an untyped Object.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.ReportRequest;
import com.meldatra.tmyl.contract.ReportContract;

import io.reactivex.Observable;

public class ReportApi extends BaseAuthRemote implements ReportContract.ReportModel {

    @Override
    public Observable<ApiResult<Object>> report(ReportRequest request) {
        return api.report(request);
    }
}
