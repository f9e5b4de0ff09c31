/*
 * Model that queries SVIP signing with an SVipQuerySignRequest. It forwards the request unchanged
 * to the inherited api service and returns the observable.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.SVipQuerySignRequest;
import com.meldatra.tmyl.bean.response.SVipQuerySignResponse;
import com.meldatra.tmyl.contract.SVipSignContract;

import io.reactivex.Observable;

public class SvipSignQueryApi extends BaseRemote implements SVipSignContract.Model {
    @Override
    public Observable<ApiResult<SVipQuerySignResponse>> querySign(SVipQuerySignRequest request) {
        return api.querySign(request);
    }
}
