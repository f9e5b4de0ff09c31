/*
 * Serves step six of the anchor verification flow, typed as the feedback contract's model, by
 * forwarding the caller's request unchanged to the inherited api.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.FeedbackContract;

import io.reactivex.Observable;

public class AnchorVerifyStep6Model extends BaseAnchorVerifyModel implements FeedbackContract.FeedbackModel {

    public Observable<ApiResult<Object>> anchorVerifyStep6(AnchorVerifyRequest request){
        return api.anchorVerifyStep6(request);
    }
}
