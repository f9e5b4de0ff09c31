package com.meldatra.tmyl.remote;

import com.comm.lib.network.ApiResult;
import com.meldatra.tmyl.bean.request.GetCallInfoRequest;
import com.meldatra.tmyl.bean.response.SVipResponse;
import com.meldatra.tmyl.bean.response.SVipSignResponse;
import com.meldatra.tmyl.contract.SVipContract;

import io.c.j_2;

/**
 * Model for SVIP info, coin claiming and signing. Every method forwards to api without local
 * logic.
 */
public class SvipInfoApi extends BaseRemote implements SVipContract.Model {
    @Override
    public j_2<ApiResult<SVipResponse>> getSVIPV2Info() {
        return api.getSVIPV2Info();
    }

    /**
     * The body is typed Object, so callers can only act on success or failure.
     */
    @Override
    public j_2<ApiResult<Object>> receiveCoin() {
        return api.receiveCoin();
    }

    /**
     * Reuses GetCallInfoRequest for signing, and the bean is passed through untouched.
     */
    @Override
    public j_2<ApiResult<SVipSignResponse>> aliPaySign(GetCallInfoRequest request) {
        return api.aliPaySign(request);
    }
}
