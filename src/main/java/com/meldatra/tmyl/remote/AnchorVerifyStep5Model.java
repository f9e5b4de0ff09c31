package com.meldatra.tmyl.remote;

import com.comm.lib.net.ApiResult;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.ReportContract;

import io.c.j_2;

public class AnchorVerifyStep5Model extends BaseAnchorVerifyModel implements ReportContract.Model {

    /**
     * Step 5 of anchor verification; the AnchorVerifyRequest goes to the step 5 endpoint.
     */
    public j_2<ApiResult<Object>> anchorVerifyStep5(AnchorVerifyRequest request){
        return api.anchorVerifyStep5(request);
    }
}
