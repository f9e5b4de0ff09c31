package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.CancelAccountRequest;
import com.meldatra.tmyl.contract.ContentStatusContract;

import io.c.j_2;

public class CancelAccountRepository extends BaseRemote implements ContentStatusContract.Model {
    /**
     * The contract's cancelAccount maps onto api.getCancelAccount. The two method names differ.
     */
    @Override
    public j_2<BaseResponse<Object>> cancelAccount(CancelAccountRequest request) {
        return api.getCancelAccount(request);
    }

    /**
     * Takes no arguments. The unbind call carries no request body from here.
     */
    @Override
    public j_2<BaseResponse<Object>> getUnbindWx() {
        return api.getUnbindWx();
    }
}
