/*
 * Model that fetches the red envelope list for a RedEnvelopesListRequest. It forwards the request
 * unchanged to the inherited api service and returns its observable.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RedEnvelopesListRequest;
import com.meldatra.tmyl.bean.response.RedEnvelopesListResponse;
import com.meldatra.tmyl.contract.RedEnvelopesListContract;

import io.reactivex.Observable;

public class RedEnvelopesApi extends BaseRemote implements RedEnvelopesListContract.Model{
    @Override
    public Observable<ApiResult<RedEnvelopesListResponse>> getRedEnvelopesList(RedEnvelopesListRequest request) {
        return api.getRedEnvelopesList(request);
    }
}
