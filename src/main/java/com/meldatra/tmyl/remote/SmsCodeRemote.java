/*
 * Model for the bind flow with three SAPI pass-throughs. Verifying a code returns a string.
 * Requesting an SMS code or a VMS code both take the same SmsCodeRequest and return an untyped
 * body.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.contract.BindContract;

import io.reactivex.Observable;

public class SmsCodeRemote extends BaseRemote implements BindContract.BindModel {

    @Override
    public Observable<ApiResult<String>> verifySmsCode(VerifySmsCodeRequest request) {
        return api.verifySmsCode(request);
    }

    @Override
    public Observable<ApiResult<Object>> getSmsCode(SmsCodeRequest request) {
        return api.getSmsCode(request);
    }

    @Override
    public Observable<ApiResult<Object>> getVmsCode(SmsCodeRequest request) {
        return api.getVmsCode(request);
    }
}
