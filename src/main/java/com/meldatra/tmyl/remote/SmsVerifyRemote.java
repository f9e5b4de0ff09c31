/*
 * Gives ActionContract.Presenter a code-request and code-verify pair, forwarding the caller's
 * requests to the inherited api; these are the same two api calls SmsLoginRemote makes, without
 * the login step.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.contract.ActionContract;

import io.reactivex.Observable;

public class SmsVerifyRemote extends BaseRemote implements ActionContract
        .Presenter {

    @Override
    public Observable<ApiResult<Object>> getSmsCode(SmsCodeRequest request) {
        return api.getSmsCode(request);
    }

    @Override
    public Observable<ApiResult<String>> verifySmsCode(VerifySmsCodeRequest request) {
        return api.verifySmsCode(request);
    }
}
