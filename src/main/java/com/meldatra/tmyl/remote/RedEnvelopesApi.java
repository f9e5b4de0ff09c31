package com.meldatra.tmyl.remote;

import com.comm.lib.network.ApiResult;
import com.meldatra.tmyl.bean.request.RedEnvelopesListRequest;
import com.meldatra.tmyl.bean.response.RedEnvelopesListResponse;
import com.meldatra.tmyl.contract.RedEnvelopesListContract;

import io.c.j_2;

/**
 * Model for the red envelope list. The request goes to api unchanged.
 */
public class RedEnvelopesApi extends BaseRemote implements RedEnvelopesListContract.Model{
    @Override
    public j_2<ApiResult<RedEnvelopesListResponse>> getRedEnvelopesList(RedEnvelopesListRequest request) {
        return api.getRedEnvelopesList(request);
    }
}
