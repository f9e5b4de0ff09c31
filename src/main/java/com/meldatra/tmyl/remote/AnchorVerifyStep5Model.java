/*
 * Serves step five of the anchor verification flow, typed as the report contract's model, by
 * forwarding the caller's request unchanged to the inherited api.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.ReportContract;

import io.reactivex.Observable;

public class AnchorVerifyStep5Model extends BaseAnchorVerifyModel implements ReportContract.Model {

    public Observable<ApiResult<Object>> anchorVerifyStep5(AnchorVerifyRequest request){
        return api.anchorVerifyStep5(request);
    }
}
