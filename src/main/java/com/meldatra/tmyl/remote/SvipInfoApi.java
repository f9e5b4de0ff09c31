/*
 * Model for SVIP info: it loads the SVIP info, receives coins and requests a payment signing, each
 * forwarded to the inherited api service.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.GetCallInfoRequest;
import com.meldatra.tmyl.bean.response.SVipResponse;
import com.meldatra.tmyl.bean.response.SVipSignResponse;
import com.meldatra.tmyl.contract.SVipContract;

import io.reactivex.Observable;

public class SvipInfoApi extends BaseRemote implements SVipContract.Model {
    @Override
    public Observable<ApiResult<SVipResponse>> getSVIPV2Info() {
        return api.getSVIPV2Info();
    }

    @Override
    public Observable<ApiResult<Object>> receiveCoin() {
        return api.receiveCoin();
    }

    @Override
    public Observable<ApiResult<SVipSignResponse>> aliPaySign(GetCallInfoRequest request) {
        // Reuses GetCallInfoRequest as the request type for signing.
        return api.aliPaySign(request);
    }
}
