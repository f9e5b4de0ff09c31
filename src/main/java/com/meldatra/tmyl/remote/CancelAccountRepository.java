/*
 * Carries the account-status model's two server calls, each forwarded to the inherited api.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.CancelAccountRequest;
import com.meldatra.tmyl.contract.ContentStatusContract;

import io.reactivex.Observable;

public class CancelAccountRepository extends BaseRemote implements ContentStatusContract.Model {
    @Override
    public Observable<ApiResult<Object>> cancelAccount(CancelAccountRequest request) {
        // The api method called here is getCancelAccount, not cancelAccount, so search for both
        // names when changing either one.
        return api.getCancelAccount(request);
    }

    @Override
    public Observable<ApiResult<Object>> getUnbindWx() {
        return api.getUnbindWx();
    }
}
