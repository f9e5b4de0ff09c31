/*
 * Serves step three of the anchor verification flow by passing the caller's request straight to
 * the inherited api and returning its observable.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.ControlContract;

import io.reactivex.Observable;

public class AnchorVerifyStep3Model extends BaseAnchorVerifyModel implements ControlContract.Model {

    public Observable<ApiResult<Object>> anchorVerifyStep3(AnchorVerifyRequest request) {
        return api.anchorVerifyStep3(request);
    }
}
