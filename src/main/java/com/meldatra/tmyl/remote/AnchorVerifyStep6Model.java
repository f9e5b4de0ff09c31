package com.meldatra.tmyl.remote;

import com.comm.lib.net.ApiResult;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.FeedbackContract;

import io.c.j_2;

public class AnchorVerifyStep6Model extends BaseAnchorVerifyModel implements FeedbackContract.Model {

    /**
     * Step 6 of anchor verification; the AnchorVerifyRequest goes to the step 6 endpoint.
     */
    public j_2<ApiResult<Object>> anchorVerifyStep6(AnchorVerifyRequest request){
        return api.anchorVerifyStep6(request);
    }
}
