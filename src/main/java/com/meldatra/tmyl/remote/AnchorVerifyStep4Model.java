/*
 * Serves step four of the anchor verification flow, exposed under the service record contract's
 * model, by forwarding the request unchanged to the inherited api.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.ServiceRecordContract;

import io.reactivex.Observable;

public class AnchorVerifyStep4Model extends BaseAnchorVerifyModel implements ServiceRecordContract.ServiceRecordModel {

    public Observable<ApiResult<Object>> anchorVerifyStep4(AnchorVerifyRequest request){
        return api.anchorVerifyStep4(request);
    }
}
