/*
 * Serves as the PlayerContract model by handing the step-three anchor verification request to the
 * inherited api object and returning its Observable unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.PlayerContract;

import io.reactivex.Observable;

public class AnchorVerifyApi extends BaseAuthRemote implements PlayerContract.Model {
    @Override
    public Observable<ApiResult<Object>> anchorVerifyStep3(AnchorVerifyRequest request) {
        return api.anchorVerifyStep3(request);
    }
}
