package com.meldatra.tmyl.remote;

import com.comm.lib.net.ApiResult;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.ServiceRecordContract;

import io.c.j_2;

public class AnchorVerifyStep4Model extends BaseAnchorVerifyModel implements ServiceRecordContract.Model {

    /**
     * Step 4 of anchor verification; the AnchorVerifyRequest goes to the step 4 endpoint.
     */
    public j_2<ApiResult<Object>> anchorVerifyStep4(AnchorVerifyRequest request){
        return api.anchorVerifyStep4(request);
    }
}
